/*
 * Gathers one video's stream data from several player responses and flattens it into StreamFormat
 * entries. playerResponse must be set before updateStreams, which picks up its streamingData.
 * fetchAdditionalStreams posts a separate ANDROID player request and keeps that streamingData
 * apart, while iosStreamingData is assigned from outside. getStreamFormats then reads all three
 * sources in a fixed order, main then iOS then ANDROID, skipping any that are null.
 * isPlayerResponseInvalid and checkPlayability reject a response that belongs to another video or
 * has a non-OK status.
 */
package extractor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import config.ClientContext;
import download.DownloadRequest;
import exceptions.ContentException;
import json.JsonObject;
import localization.ClientType;
import localization.Locale;
import media.StreamFormat;
import serialize.JsonWriter;
import youtube.YoutubeRequests;

public final class ClientSession {
    public final ClientContext context;
    public final DownloadRequest request;
    public boolean fetched;
    public JsonObject playerResponse, captions, tvHtml5StreamingData, iosStreamingData;
    public String tvHtml5Cpn, iosCpn;
    private JsonObject streamingData, androidStreamingData;

    public ClientSession(ClientContext context, DownloadRequest request) {
        this.context = context;
        this.request = request;
    }

    /**
     * Also true when videoDetails or its videoId is missing: getObject yields an empty object,
     * getString returns null, and null never equals videoId.
     */
    public static boolean isPlayerResponseInvalid(JsonObject response, String videoId) {
        return !videoId.equals(response.getObject("videoDetails").getString("videoId", null));
    }

    public void checkPlayability(JsonObject response, JsonObject status) throws ContentException {
        // A status object without a status field counts as OK; otherwise the reason becomes the
        // message, falling back to the status text, e.g. status ERROR with no reason throws
        // "ERROR".
        String state = status.getString("status", "OK");
        if (!state.equalsIgnoreCase("OK")) throw new ContentException(status.getString("reason", state));
    }

    public void updateStreams() {
        streamingData = playerResponse.getObject("streamingData");
    }

    public void fetchAdditionalStreams(Locale locale, ClientType type, String videoId) throws Exception {
        Object body = JsonObject.builder().g("context").g("client").l("clientName", "ANDROID").l("clientVersion", "19.28.35")
                .l("hl", type.getLanguageCode()).l("gl", locale.countryCode).c().c().l("videoId", videoId).c;
        // fetchJson adds the compact-output query and the Origin header; a non-2xx reply surfaces
        // from there as ExtractionException.
        JsonObject response = YoutubeRequests.fetchJson("player", JsonWriter.toJson(body).getBytes(StandardCharsets.UTF_8), type);
        if (isPlayerResponseInvalid(response, videoId)) throw new ContentException("ANDROID player response is not valid");
        // Replaces any earlier ANDROID data; a reply without streamingData leaves an empty object
        // rather than null.
        androidStreamingData = response.getObject("streamingData");
    }

    public List<StreamFormat> getStreamFormats() {
        List<StreamFormat> formats = new ArrayList<>();
        for (JsonObject data : new JsonObject[] {streamingData, iosStreamingData, androidStreamingData}) {
            for (String key : new String[] {"formats", "adaptiveFormats"}) {
                // A source that was never filled, or an object lacking the key, contributes no
                // entries.
                JSONArray list = data == null ? null : data.json.optJSONArray(key);
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject f = list.optJSONObject(i);
                    // Only adaptiveFormats entries with a video/ mime type are flagged; a missing
                    // url becomes an empty string and a missing height becomes 0.
                    formats.add(new StreamFormat(f.optString("url"), f.optInt("height"),
                            key.startsWith("a") && f.optString("mimeType").startsWith("video/")));
                }
            }
        }
        return formats;
    }
}
