// Part of the replacement server (see ReplacementServer): phone check, SMS codes, log in, register
// and password reset. The users live in the server's "users" object (seeded by data/users.json),
// keyed by uid: server.object("users").getJSONObject(uid). Each user is a UserInfoBean's fields
// plus its "password". The codes sent are kept in "auth_codes" under phone/mode.
package com.velvozo.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

class LoginActions {
    static final int MODE_REGISTER = 0;
    static final int MODE_RESET = 1;
    static final int MODE_CHANGE_PHONE = 2;

    private static final Random RANDOM = new Random();

    static void register(final ReplacementServer server) {
        server.data.put("auth_codes", new JSONObject());
        server.on("008", call -> {
            JSONObject result = new JSONObject();
            result.put("status", userByPhone(server, call.text("phone")) == null ? "0" : "1");
            return result;
        });
        server.on("005", call -> {
            String phone = call.text("phone");
            int mode = call.number("checkMode", -1);
            if (!phone.matches("1\\d{10}")) {
                throw new ReplacementServer.Refused(1, "手机号格式不正确");
            }
            if (mode < MODE_REGISTER || mode > MODE_CHANGE_PHONE) {
                throw new ReplacementServer.Refused(5, "未知的验证类型");
            }
            boolean registered = userByPhone(server, phone) != null;
            if (mode == MODE_REGISTER && registered) {
                throw new ReplacementServer.Refused(2, "该手机号已注册，请直接登录");
            }
            if (mode == MODE_RESET && !registered) {
                throw new ReplacementServer.Refused(3, "该手机号尚未注册");
            }
            if (mode == MODE_CHANGE_PHONE && registered) {
                throw new ReplacementServer.Refused(4, "该手机号已被使用");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.object("auth_codes").put(phone + "/" + mode, code);
            System.out.println("SMS code for " + phone + " (mode " + mode + "): " + code);
            return null;
        });
        server.on("001", call -> {
            JSONObject user = userByPhone(server, call.text("userName"));
            if (user == null) {
                throw new ReplacementServer.Refused(6, "该手机号尚未注册");
            }
            if (!user.getString("password").equals(call.text("password"))) {
                throw new ReplacementServer.Refused(7, "密码错误");
            }
            return answer(user);
        });
        server.on("002", call -> {
            String phone = call.text("phone");
            if (userByPhone(server, phone) != null) {
                throw new ReplacementServer.Refused(2, "该手机号已注册，请直接登录");
            }
            useCode(server, phone, MODE_REGISTER, call.text("authCode"));
            JSONObject users = server.object("users");
            int number = 10001 + users.size();
            while (users.containsKey("u" + number)) {
                number++;
            }
            JSONObject user = new JSONObject(true);
            user.put("uid", "u" + number);
            user.put("dlm", phone);
            user.put("xm", "");
            user.put("sjhm", phone);
            user.put("tx", "");
            user.put("xb", 0);
            user.put("ye", 0);
            user.put("gzsl", 0);
            user.put("password", call.text("password"));
            users.put(user.getString("uid"), user);
            return answer(user);
        });
        server.on("003", call -> {
            String phone = call.text("phone");
            JSONObject user = userByPhone(server, phone);
            if (user == null) {
                throw new ReplacementServer.Refused(3, "该手机号尚未注册");
            }
            useCode(server, phone, MODE_RESET, call.text("authCode"));
            user.put("password", call.text("password"));
            return null;
        });
    }

    /** The user whose phone this is, or null. */
    static JSONObject userByPhone(ReplacementServer server, String phone) {
        for (Object user : server.object("users").values()) {
            if (phone.equals(((JSONObject) user).getString("sjhm"))) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /** Takes the code last sent to the phone for the mode; refused when it is not that code. */
    static void useCode(ReplacementServer server, String phone, int mode, String authCode) throws ReplacementServer.Refused {
        JSONObject codes = server.object("auth_codes");
        if (authCode.isEmpty() || !authCode.equals(codes.getString(phone + "/" + mode))) {
            throw new ReplacementServer.Refused(8, "验证码错误");
        }
        codes.remove(phone + "/" + mode);
    }

    /** {user: the user's fields without the password}, as LoginResult and RegistOut read it. */
    private static JSONObject answer(JSONObject user) {
        JSONObject fields = new JSONObject(true);
        fields.putAll(user);
        fields.remove("password");
        JSONObject result = new JSONObject();
        result.put("user", fields);
        return result;
    }
}
