package com.zalrivo.aframework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvozo.app.ServerTestBase;
import com.velvozo.app.bean.login.IndexResult;
import com.zalrivo.aframework.network.FileUploader;
import com.zalrivo.aframework.network.NetFactory;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.ResultParser;
import com.zalrivo.aframework.utils.ChineseUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class FrameworkTest extends ServerTestBase {

    @Test
    public void resultParserRules() throws Exception {
        assertEquals(-9, ResultParser.parseResponseJSON("<html>busy</html>", IndexResult.class, false).getCode());

        NetResponse withResult = ResultParser.parseResponseJSON(
                "{\"code\":0,\"message\":\"ok\",\"result\":{\"sign\":\"s1\",\"businessServiceUrl\":\"u\"}}", IndexResult.class, false);
        assertEquals(0, withResult.getCode());
        assertEquals("ok", withResult.getMessage());
        assertEquals("s1", ((IndexResult) withResult.getResult()).getSign());

        NetResponse without = ResultParser.parseResponseJSON("{\"code\":3,\"message\":\"no\"}", IndexResult.class, false);
        assertEquals(3, without.getCode());
        assertEquals("no", without.getMessage());
        assertNull(without.getResult());
    }

    @Test
    public void uploaderSendsFileAndGetsItsUrl() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        byte[] bytes = "picture bytes".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        final String[] url = new String[1];
        final int[] progress = new int[1];
        FileUploader uploader = NetFactory.getUploader(server.serviceUrl().replace("/service", "/resource"),
                new FileUploader.UploadListener() {
                    public void onStart(long totalSize) { }
                    public void onUploading(int p) { progress[0] = p; }
                    public void onComplate(String filePath, String u) { url[0] = u; }
                    public void onError(String filePath) { }
                });
        uploader.upload("face", file.getAbsolutePath());
        waitFor(() -> url[0] != null);
        assertEquals(100, progress[0]);
        assertEquals("face", server.uploads.values().iterator().next().fileType);
        try (InputStream in = new URL(url[0]).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void specllGivesPinyin() {
        assertEquals("zhongguo", ChineseUtil.getSpecll(RuntimeEnvironment.getApplication(), "中国"));
        assertEquals("z-g-", ChineseUtil.getSpecll(RuntimeEnvironment.getApplication(), "中国", true, "-"));
        assertTrue(ChineseUtil.getSpecll(RuntimeEnvironment.getApplication(), "A1").equals("A1"));
    }
}
