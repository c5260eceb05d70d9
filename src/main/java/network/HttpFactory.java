/*
 * Sends a JSON POST synchronously through HttpClient, so any host redirection there applies too,
 * and returns the raw Response, which the caller must close.
 */
package network;

import java.io.IOException;
import java.util.Map;

import http.HttpClient;
import localization.ClientType;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpFactory {
    public Response post(String url, Map<String, String> headers, byte[] body, ClientType clientType)
            throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .header("Accept-Language", clientType.getLanguageCode())
                .post(RequestBody.create(body, MediaType.get("application/json")));
        // header replaces values of the same name, and caller headers are applied after
        // Accept-Language, so a caller's Accept-Language wins.
        headers.forEach(request::header);
        return HttpClient.newCall(request.build()).execute();
    }
}
