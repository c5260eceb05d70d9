package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.HomeActivity;
import dialog.X5DownloadDialog;
import update.UpdateDialog;
import util.TbsFiles;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickTest {
    private final List<String> paths = new ArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            byte[] body = path.getBytes();
            exchange.sendResponseHeaders(path.contains("missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("app.server", base);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void awaitClosed(Dialog dialog) throws InterruptedException {
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void x5ApkIsDownloadedOnceFromTheAppServerOrTheStoredConfig() throws Exception {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        X5DownloadDialog x5 = new X5DownloadDialog(activity);
        x5.dialog.show();
        x5.binding.statusView.performClick();
        x5.binding.statusView.performClick();
        assertFalse(x5.binding.statusView.isEnabled());
        awaitClosed(x5.dialog);
        assertEquals(List.of("/x5.tbs.apk"), paths);
        assertEquals("/x5.tbs.apk", Files.readString(TbsFiles.getFile().toPath()));

        App.instance.getSharedPreferences("cache", 0).edit()
                .putString("custom_config", "{\"x5_tbs_armeabi_v7a\":\"" + base + "custom.apk\"}").commit();
        X5DownloadDialog custom = new X5DownloadDialog(activity);
        custom.dialog.show();
        custom.binding.downloadButton.performClick();
        awaitClosed(custom.dialog);
        assertEquals("/custom.apk", Files.readString(TbsFiles.getFile().toPath()));
    }

    @Test
    public void updateApkIsDownloadedAndAFailureLetsTheButtonRetry() throws Exception {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UpdateDialog missing = new UpdateDialog(activity, base + "missing.apk");
        missing.binding.downloadButton.performClick();
        assertFalse(missing.binding.downloadButton.isEnabled());
        for (int i = 0; i < 250 && !missing.binding.downloadButton.isEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(missing.binding.downloadButton.isEnabled());

        UpdateDialog update = new UpdateDialog(activity, base + "new.apk");
        update.dialog.show();
        update.binding.downloadButton.performClick();
        awaitClosed(update.dialog);
        assertEquals("/new.apk", Files.readString(com.bumptech.glide.f_2.b("update.apk").toPath()));
    }
}
