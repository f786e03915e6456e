/*
 * A loopback HttpServer serves a 4000-byte APK in two halves and blocks after the first 2000 bytes
 * until the test has seen "50%" in the download dialog. After the rest arrives, the test checks
 * the install intent, the saved file's content and the dialog's removal. A second prepareDownload
 * with the complete file already present must start the install at once without a new request.
 */
package com.zalroria.pay.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.AppRun;
import com.sun.net.httpserver.HttpServer;
import com.zalroria.pay.R;
import com.zalroria.pay.entity.AppVersionEntity;
import com.zalroria.pay.gson.GsonUtils;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** APK update as UpdateHelper starts it, the APK served by a small HTTP server of this test. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateManagerTest {

    @Test
    public void theApkDownloadsWithProgressThenInstallsAndACompleteFileInstallsAtOnce() throws Exception {
        // Setting the first and last bytes lets the array comparison catch truncation at either
        // end.
        byte[] apk = new byte[4000];
        apk[0] = 'P';
        apk[3999] = 'K';
        CountDownLatch halfSeen = new CountDownLatch(1);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 binds a free port, which is then written into version_path.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Requests reach this context only if the manager builds the path from version_path, then
        // app_name and version_name joined by an underscore.
        server.createContext("/apk/PayPon.Android_v9.9.9.apk", exchange -> {
            requests.incrementAndGet();
            // The fixed length of 4000 lets the client compute progress: 2000 of 4000 bytes shows
            // 50%.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, 0, 2000);
                out.flush();
                // The handler waits here, so the dialog stays at 50% until the test counts down.
                halfSeen.await();
                out.write(apk, 2000, 2000);
            } catch (InterruptedException e) {
                // The exchange handler cannot throw a checked InterruptedException, so it is
                // wrapped.
                throw new RuntimeException(e);
            }
        });
        server.start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            AppVersionEntity version = GsonUtils.fromJson("{\"app_name\":\"PayPon.Android\",\"version_code\":99,\"version_name\":\"v9.9.9\","
                    + "\"version_path\":\"http://media.test.example:" + server.getAddress().getPort() + "/apk\"}", AppVersionEntity.class);
            new ApkUpdateManager(activity).prepareDownload(version);

            AppRun.waitFor(() -> "50%".equals(progress(activity)));
            halfSeen.countDown();
            Intent[] install = new Intent[1];
            AppRun.waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
            // The progress dialog is gone once the install intent has started.
            assertNull(progress(activity));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The install URI goes through the file provider, under its download path.
            assertEquals("content://com.dorsavio.paypon.fileProvider/download/apk/PayPon.Android_v9.9.9.apk", install[0].getDataString());
            // The saved file must match all 4000 bytes served.
            assertArrayEquals(apk, Files.readAllBytes(new File(activity.getExternalFilesDir("download"), "apk/PayPon.Android_v9.9.9.apk").toPath()));

            new ApkUpdateManager(activity).prepareDownload(version);
            // The same APK URI is opened again, straight from the existing file.
            assertEquals(install[0].getData(), shadowOf(activity).getNextStartedActivity().getData());
            assertNull(progress(activity));
            // One request in total proves the second call did not download.
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    /** The progress text of the download dialog, null when it is not shown. */
    private static String progress(AppCompatActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("DownloadAlertDialogFragment");
        // Null both when the fragment is absent and when it has no view yet.
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(R.id.txt_progress)).getText().toString();
    }
}
