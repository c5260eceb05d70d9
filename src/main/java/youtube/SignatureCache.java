/*
 * Fetches a video's embed page, takes the player script path from its jsUrl field and downloads
 * that script into the static playerCode. The other static fields are only declared here.
 */
package youtube;

import java.io.IOException;

import exceptions.ExtractionException;
import http.HttpClient;
import okhttp3.Headers;
import utils.RegexUtils;

public final class SignatureCache {
    public static Integer signatureTimestamp;
    public static ExtractionException error;
    public static String playerCode;

    public static void loadPlayer(String videoId) throws IOException, ExtractionException {
        String url = "https://www.youtube.com/embed/" + videoId;
        String embed = YoutubeRequests.getResponseBody(HttpClient.newCall(url, Headers.of()).execute());
        // The path must start with a slash and is appended to the site origin; without a jsUrl, an
        // ExtractionException is thrown before the second request.
        url = "https://www.youtube.com" + RegexUtils.matchGroup("\"jsUrl\":\"(/[^\"]+)\"", embed);
        playerCode = YoutubeRequests.getResponseBody(HttpClient.newCall(url, Headers.of()).execute());
    }
}
