/*
 * Sends every HTTP call through one shared OkHttpClient and, when the youtube.server system
 * property is set, redirects calls to matching hosts to that server.
 */
package http;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();

    public static Call newCall(String url, Headers headers) {
        return newCall(new Request.Builder().url(url).headers(headers).build());
    }

    // -Dyoutube.server=http://127.0.0.1:PORT sends the YouTube and Google hosts there
    public static Call newCall(Request request) {
        String server = System.getProperty("youtube.server");
        HttpUrl url = request.url();
        if (server != null && url.host().matches(".*(youtube|google).*|youtu\\.be")) {
            HttpUrl to = HttpUrl.get(server);
            // Only scheme, host and port change; e.g. an https call to a youtube host with the
            // property set to an http server on port 8080 keeps its path and query but goes over
            // http to that host and port.
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        return client.newCall(request.newBuilder().url(url).build());
    }
}
