/*
 * start spawns a new thread on each call. That thread runs the request through HttpClient, checks
 * the status, creates the parent directories and copies the body over the target. Any exception
 * along the way is captured, and the outcome is posted to the main looper.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import http.HttpClient;
import okhttp3.Headers;
import okhttp3.Response;

/** Downloads a URL to a file off the main thread; the callback hears the result on the main thread. */
public final class DownloadTask {
    public interface Callback {
        void onResult(File file, Exception error);
    }

    private final String url;
    private final File target;
    private final Callback callback;

    public DownloadTask(String url, File target, Callback callback) {
        this.url = url;
        this.target = target;
        this.callback = callback;
    }

    public void start() {
        // The Handler is bound to the main looper whatever thread calls start, so start may be
        // called from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Exception error = null;
            try (Response response = HttpClient.newCall(url, Headers.of()).execute()) {
                // A non-2xx status becomes an IOException and reaches the callback like any
                // network failure.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // The result of mkdirs is ignored; if the directory is still missing, Files.copy
                // fails and that error is reported instead.
                target.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream()) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (Exception e) {
                error = e;
            }
            // error is reassigned in the catch block, so it is not effectively final; this copy
            // lets the lambda capture it.
            Exception result = error;
            // The target is passed on failure too, so callers must check error before using the
            // file.
            main.post(() -> callback.onResult(target, result));
        }).start();
    }
}
