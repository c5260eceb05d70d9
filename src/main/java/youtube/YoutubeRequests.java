/*
 * Shared plumbing for the internal API. fetchJson and fetchIosJson each append a compact-output
 * query and choose their headers, then funnel into fetch. fetch posts through
 * ExtractorConfig.httpFactory and parses the reply body into a JsonObject. getResponseBody always
 * closes the response and turns a non-2xx status into ExtractionException, so every fetch reports
 * HTTP errors the same way.
 */
package youtube;

import java.io.IOException;
import java.util.Map;

import androidx.appcompat.widget.m_2;
import common.Strings;
import config.ExtractorConfig;
import exceptions.ExtractionException;
import json.JsonObject;
import localization.ClientType;
import localization.Locale;
import okhttp3.Response;
import utils.JsonParser;

public final class YoutubeRequests {
    /**
     * Sixty-four characters (letters, digits, dash and underscore) from which generateCpn draws.
     */
    public static final String randomChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    public static m_2 prepareJsonBuilder(ClientType clientType, Locale locale) {
        // Fills the client context with the WEB client name, hl from the clientType's language and
        // gl from the locale's country code.
        return JsonObject.builder().g("context").g("client").l("clientName", "WEB").l("clientVersion", "2.20240726")
                .l("hl", clientType.getLanguageCode()).l("gl", locale.countryCode).c().c();
    }

    public static Map<String, String> getHeaders() {
        return Map.of("Origin", "https://www.youtube.com");
    }

    public static String getResponseBody(Response response) throws IOException, ExtractionException {
        // try-with-resources on the existing variable closes the response on both the error path
        // and the success path, after the body is read.
        try (response) {
            if (!response.isSuccessful()) throw new ExtractionException("HTTP " + response.code());
            return response.body().string();
        }
    }

    public static String generateCpn() {
        // Always 16 characters, each drawn from randomChars by Strings.randomString.
        return Strings.randomString(16, randomChars);
    }

    public static JsonObject fetchJson(String endpoint, byte[] body, ClientType type) throws Exception {
        return fetch(endpoint + "?prettyPrint=false", getHeaders(), body, type);
    }

    public static JsonObject fetchIosJson(String endpoint, byte[] body, ClientType type, String userAgent, String eurl)
            throws Exception {
        // eurl is appended as is after prettyPrint=false, so it must start with & to add a
        // parameter. Only User-Agent is sent, with no Origin header.
        return fetch(endpoint + "?prettyPrint=false" + eurl, Map.of("User-Agent", userAgent), body, type);
    }

    private static JsonObject fetch(String endpoint, Map<String, String> headers, byte[] body, ClientType type)
            throws Exception {
        // Every endpoint sits under the youtubei v1 path; JSON parse failures surface as
        // JSONException through the throws Exception clause.
        return JsonParser.parse(getResponseBody(ExtractorConfig.httpFactory.post(
                "https://www.youtube.com/youtubei/v1/" + endpoint, headers, body, type)));
    }
}
