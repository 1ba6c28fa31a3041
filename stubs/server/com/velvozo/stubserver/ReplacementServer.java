// Replacement for the app's back-end service, which can't be had here: the protocol of
// shared/SERVER.md over the JDK's HttpServer, answering from the data files in stubs/server/data
// and from the state the calls build up. One endpoint (/service) takes every action; /resource
// takes multipart uploads and /files/ serves the uploaded files back.
package com.velvozo.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {

    /** One action of the protocol: gives the result object, or null for none. */
    public interface Action {
        Object run(Call call) throws Refused;
    }

    /** A business failure: code 1-99 and the message the app shows. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its func, the user it names and its params. */
    public static class Call {
        public final String func;
        public final String user;
        public final JSONObject params;

        Call(JSONObject request) {
            func = request.getString("func");
            user = request.getString("user");
            JSONObject p = request.getJSONObject("params");
            params = p == null ? new JSONObject() : p;
        }

        public String text(String name) {
            String value = params.getString(name);
            return value == null ? "" : value.trim();
        }

        public int number(String name, int fallback) {
            Integer value = params.getInteger(name);
            return value == null ? fallback : value;
        }
    }

    /** An uploaded file, as /resource took it. */
    public static class Upload {
        public final String fileType;
        public final String exName;
        public final byte[] data;

        Upload(String fileType, String exName, byte[] data) {
            this.fileType = fileType;
            this.exName = exName;
            this.data = data;
        }
    }

    public final JSONObject data = new JSONObject();
    public final Map<String, Upload> uploads = new ConcurrentHashMap<String, Upload>();
    private final Map<String, Action> actions = new HashMap<String, Action>();
    private final HttpServer http;
    private final String baseUrl;

    public ReplacementServer(int port) throws IOException {
        this(port, new File(System.getProperty("stub.data", "stubs/server/data")));
    }

    public ReplacementServer(int port, File dataDir) throws IOException {
        File[] files = dataDir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.getName().endsWith(".json")) {
                    merge(data, JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/service", this::service);
        http.createContext("/resource", this::resource);
        http.createContext("/files/", this::file);
        actions.put("000", call -> {
            JSONObject result = new JSONObject(true);
            result.put("businessServiceUrl", serviceUrl());
            result.put("resourceServiceUrl", baseUrl + "/resource");
            result.put("sign", UUID.randomUUID().toString().replace("-", ""));
            return result;
        });
        CompanyActions.register(this);
        LoginActions.register(this);
        MainActions.register(this);
        SearchActions.register(this);
        UserActions.register(this);
    }

    /** Adds a data file's keys; objects present in both files are merged key by key. */
    private static void merge(JSONObject into, JSONObject from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object have = into.get(e.getKey());
            if (have instanceof JSONObject && e.getValue() instanceof JSONObject) {
                merge((JSONObject) have, (JSONObject) e.getValue());
            } else {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The object of the given name in the data files, empty when they have none. */
    public JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        return object == null ? new JSONObject() : object;
    }

    public void on(String func, Action action) {
        actions.put(func, action);
    }

    public String serviceUrl() {
        return baseUrl + "/service";
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The list of the given name in the data files, empty when they have none. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        return list == null ? new JSONArray() : list;
    }

    private void service(HttpExchange ex) throws IOException {
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        String json = null;
        for (String field : body.split("&")) {
            if (field.startsWith("json=")) {
                json = URLDecoder.decode(field.substring(5), "UTF-8");
            }
        }
        JSONObject answer = new JSONObject(true);
        try {
            Call call = new Call(JSON.parseObject(json));
            Action action = actions.get(call.func);
            if (action == null) {
                throw new Refused(99, "unknown action " + call.func);
            }
            Object result;
            synchronized (this) {
                result = action.run(call);
            }
            answer.put("code", 0);
            answer.put("message", "ok");
            if (result != null) {
                answer.put("result", result);
            }
        } catch (Refused r) {
            answer.put("code", r.code);
            answer.put("message", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("code", 500);
            answer.put("message", String.valueOf(e));
        }
        send(ex, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void resource(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!m.find()) {
            send(ex, 400, new byte[0]);
            return;
        }
        Map<String, byte[]> parts = multipart(read(ex.getRequestBody()), m.group(1));
        String exName = text(parts.get("exName"));
        String name = UUID.randomUUID().toString().replace("-", "") + (exName.isEmpty() ? "" : "." + exName);
        uploads.put(name, new Upload(text(parts.get("fileType")), exName, parts.get("data")));
        send(ex, 200, (baseUrl + "/files/" + name).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        Upload upload = uploads.get(ex.getRequestURI().getPath().substring("/files/".length()));
        if (upload == null || upload.data == null) {
            send(ex, 404, new byte[0]);
        } else {
            send(ex, 200, upload.data);
        }
    }

    private static String text(byte[] part) {
        return part == null ? "" : new String(part, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into its parts by name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Starts the server on the port of the app's main_service_url (src/main/res/values), or on the
     * port given as the first argument.
     */
    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String values = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"main_service_url\">http://127\\.0\\.0\\.1:(\\d+)").matcher(values);
            m.find();
            port = Integer.parseInt(m.group(1));
        }
        ReplacementServer server = new ReplacementServer(port);
        server.start();
        System.out.println("replacement server on " + server.serviceUrl());
    }
}
