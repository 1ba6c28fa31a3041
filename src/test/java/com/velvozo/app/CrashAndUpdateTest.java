/*
 * Robolectric tests against the replacement server for three flows: an uncaught crash on a worker
 * thread, an update download, and the update progress dialog. The crash test checks the log file,
 * the crash screen, and that starting MainActivity later uploads and deletes the log. The update
 * test gets update info from the server, then plays a successful and a failed download completion
 * through DownloadManager broadcasts. The last test checks that each activity gets its own
 * progress dialog.
 */
package com.velvozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvozo.app.activity.CrashActivity;
import com.velvozo.app.activity.MainActivity;
import com.velvozo.app.bean.CheckUpdateIn;
import com.velvozo.app.bean.UpdateInfoOut;
import com.velvozo.app.dao.MainDao;
import com.velvozo.app.dlg.UpdateProgressDialg;
import com.velvozo.app.util.UpdateManger;
import com.velvozo.stubserver.ReplacementServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

public class CrashAndUpdateTest extends ServerTestBase {

    @Test
    public void crashWritesLogAndOpensCrashScreenThenTheNextMainStartUploadsAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the crash so the log's header line can be checked against it.
        GlobalData.userId = "u10001";
        // The exception escapes the thread and reaches the app's uncaught-exception handling;
        // waitFor then drives the main looper until Robolectric's process shadow records the kill.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        // Only files in the app files directory named err_*.log count, and exactly one is
        // expected.
        File[] logs = app.getFilesDir().listFiles((dir, name) -> name.startsWith("err_") && name.endsWith(".log"));
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        // The log must start with the device and user header lines, each ended by CRLF, before the
        // exception text.
        assertTrue(log.startsWith("DeviceId:" + GlobalData.deviceId + "\r\nUserId:u10001\r\n"));
        assertTrue(log.contains("IllegalStateException: worker failed"));
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        // The upload target is the server's service URL with /service replaced by /resource.
        GlobalData.resourceServiceUrl = server.serviceUrl().replace("/service", "/resource");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Starting MainActivity sends the log. The file's removal is the sign that the upload
        // finished, after which the server holds an upload of type err with exactly the logged
        // bytes.
        waitFor(() -> !logs[0].exists());
        ReplacementServer.Upload upload = server.uploads.values().iterator().next();
        assertEquals("err", upload.fileType);
        assertEquals(log, new String(upload.data, "UTF-8"));
    }

    @Test
    public void updateMangerHandsTheUrlToDownloadManagerAndOpensTheInstallerWithProgressShown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CheckUpdateIn older = new CheckUpdateIn();
        older.setVerCode(1);
        // Version code 1 is sent as the client's version; the server's reply supplies the download
        // URL checked below.
        UpdateInfoOut info = new MainDao(activity).checkUpdate(older);
        new UpdateManger(activity, new Handler(Looper.getMainLooper()), info).start();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
        // The first queued DownloadManager request must carry the update URL, the app's title and
        // a destination ending in velvozo-1.1.apk.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(info.getUrl(), shadowOf(request).getUri().toString());
        assertEquals("信用视界", shadowOf(request).getTitle());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/velvozo-1.1.apk"));

        // A successful completion broadcast must lead to an install intent with the APK MIME type.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The same request, marked failed, must instead lead to a plain ACTION_VIEW on the update
        // URL.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(info.getUrl(), browser.getDataString());

        // One setProgress call drives both the text and the bar: 42 gives 已下载42% and a bar at 42.
        UpdateProgressDialg progress = new UpdateProgressDialg(activity);
        progress.show();
        progress.setProgress(42);
        assertEquals("已下载42%", ((TextView) progress.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(42, ((ProgressBar) progress.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void aLaterScreenGetsItsOwnProgressDialog() {
        // The first activity is destroyed before the second asks, so getInstance must build a new
        // dialog for a new activity yet return the same one on repeated calls with that activity.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        UpdateProgressDialg old = UpdateProgressDialg.getInstance(first.get());
        first.pause().stop().destroy();
        Activity second = Robolectric.setupActivity(Activity.class);
        UpdateProgressDialg dlg = UpdateProgressDialg.getInstance(second);
        assertNotSame(old, dlg);
        assertSame(dlg, UpdateProgressDialg.getInstance(second));
        // Showing must succeed, which needs a dialog tied to the live second activity rather than
        // the destroyed first.
        dlg.show();
        assertTrue(dlg.isShowing());
    }
}
