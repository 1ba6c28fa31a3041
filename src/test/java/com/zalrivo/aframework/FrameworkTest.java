/*
 * Exercises aframework parts against the test server from ServerTestBase: ResultParser turning
 * JSON bodies into NetResponse objects, FileUploader sending a file and reporting progress, the
 * URL or an error through its listener, and the TextUtil, DateUtil and ChineseUtil helpers.
 * Uploads finish on another thread, so listener results land in one-element arrays that waitFor
 * polls.
 */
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
import com.zalrivo.aframework.utils.DateUtil;
import com.zalrivo.aframework.utils.TextUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

public class FrameworkTest extends ServerTestBase {

    @Test
    public void resultParserRules() throws Exception {
        // A body that is not JSON gives code -9, the same code LoginDao reports when the server
        // cannot be reached.
        assertEquals(-9, ResultParser.parseResponseJSON("<html>busy</html>", IndexResult.class, false).getCode());

        NetResponse withResult = ResultParser.parseResponseJSON(
                "{\"code\":0,\"message\":\"ok\",\"result\":{\"sign\":\"s1\",\"businessServiceUrl\":\"u\"}}", IndexResult.class, false);
        assertEquals(0, withResult.getCode());
        assertEquals("ok", withResult.getMessage());
        assertEquals("s1", ((IndexResult) withResult.getResult()).getSign());

        // The space after the result key checks that the result object is still found with that
        // whitespace.
        NetResponse spaced = ResultParser.parseResponseJSON(
                "{\"code\":0,\"message\":\"ok\",\"result\": {\"sign\":\"s2\",\"businessServiceUrl\":\"u\"}}", IndexResult.class, false);
        assertEquals(0, spaced.getCode());
        assertEquals("s2", ((IndexResult) spaced.getResult()).getSign());

        // Without a result field the code and message still come through and the result is null.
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
        // The resource URL is the service URL with /service replaced by /resource, the ending
        // LoginDaoIndexTest expects of the resource service URL.
        FileUploader uploader = NetFactory.getUploader(server.serviceUrl().replace("/service", "/resource"),
                new FileUploader.UploadListener() {
                    public void onStart(long totalSize) { }
                    public void onUploading(int p) { progress[0] = p; }
                    public void onComplete(String filePath, String u) { url[0] = u; }
                    public void onError(String filePath) { }
                });
        uploader.upload("face", file.getAbsolutePath());
        waitFor(() -> url[0] != null);
        assertEquals(100, progress[0]);
        // The test server records each upload; its file type is the first argument given to
        // upload.
        assertEquals("face", server.uploads.values().iterator().next().fileType);
        // Reading the returned URL back must give the exact bytes written, so the URL points at
        // the stored file.
        try (InputStream in = new URL(url[0]).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void aFailedUploadIsReportedAsAnError() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "err_2.log");
        Files.write(file.toPath(), "crash".getBytes("UTF-8"));
        // a status other than 200 (no such path), then no server at all
        assertEquals("error " + file, uploadOutcome(server.serviceUrl().replace("/service", "/missing"), file));
        server.stop();
        // With the server stopped the connection fails, and this too reaches onError with the file
        // path.
        assertEquals("error " + file, uploadOutcome(server.serviceUrl(), file));
    }

    /**
     * Returns complete plus the URL or error plus the file path, whichever callback filled the
     * array; it waits until one does.
     */
    private static String uploadOutcome(String url, File file) {
        final String[] outcome = new String[1];
        NetFactory.getUploader(url, new FileUploader.UploadListener() {
            public void onStart(long totalSize) { }
            public void onUploading(int p) { }
            public void onComplete(String filePath, String u) { outcome[0] = "complete " + u; }
            public void onError(String filePath) { outcome[0] = "error " + filePath; }
        }).upload("err", file.getAbsolutePath());
        waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void paddingAndWeekDifference() throws Exception {
        // padLeft prefixes zeros until the width is 5, so abc gains two; padRight with width 3
        // leaves abc as it is.
        assertEquals("00abc", TextUtil.padLeft("abc", 5, "0"));
        assertEquals("abc", TextUtil.padRight("abc", 3, "0"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Two dates seven days apart, the later one first, give a week difference of 1.
        assertEquals(1, DateUtil.dateDiff(DateUtil.IntervalType.WEEK, day.parse("2025-12-29"), day.parse("2025-12-22")));
    }

    @Test
    public void spellGivesPinyin() {
        assertEquals("zhongguo", ChineseUtil.getSpell(RuntimeEnvironment.getApplication(), "中国"));
        // With true and a separator, each character gives its first pinyin letter followed by the
        // separator, so zhongguo becomes z-g-.
        assertEquals("z-g-", ChineseUtil.getSpell(RuntimeEnvironment.getApplication(), "中国", true, "-"));
        assertTrue(ChineseUtil.getSpell(RuntimeEnvironment.getApplication(), "A1").equals("A1"));
    }
}
