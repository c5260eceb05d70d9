// Stand-in for the YouTube and Google servers: a loopback HTTP server over a small catalogue of videos.
package youtube.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

public final class YoutubeServer {
    public static final String STS = "19950";
    // Video id to the itags of its HLS variants, which only live videos have. Other ids are unavailable.
    static final Map<String, String> catalogue = Map.of("live", "93 94 95 96 300", "lowLive", "91 92", "plain", "", "age", "", "tall", "");
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public YoutubeServer() throws IOException {
        http.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            String text = path + "?" + x.getRequestURI().getRawQuery() + new String(x.getRequestBody().readAllBytes(), UTF_8);
            log.add(path);
            String out = answer(path, text);
            byte[] bytes = String.valueOf(out).getBytes(UTF_8);
            x.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
            x.getResponseBody().write(bytes);
            x.close();
        });
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private static String find(String regex, String text) {
        return Pattern.compile(regex).matcher(text).results().map(m -> m.group(1)).findFirst().orElse("");
    }

    private static String answer(String path, String text) {
        String id = find("(?:v=|/hls/|\"videoId\":\")([\\w-]+)", text), itags = catalogue.get(id);
        String client = find("\"clientName\":\"(\\w+)\"", text), hls = "https://manifest.googlevideo.com/hls/" + id;
        // This answers the watch page with a bare JSON object or a short paragraph, where YouTube
        // serves a full HTML page.
        if (path.equals("/watch")) return itags != null && !itags.isEmpty() ? "{\"hlsManifestUrl\":\"" + hls + "/master.m3u8\"}" : "<p>";
        if (path.startsWith("/hls/")) {
            String m3u8 = "#EXTM3U\n";
            for (String itag : itags.split(" ")) {
                m3u8 += "#EXT-X-STREAM-INF:BANDWIDTH=" + itag + "000\n" + hls + "/" + itag + "/index.m3u8\n";
            }
            return m3u8;
        }
        if (path.startsWith("/embed/")) return "{\"jsUrl\":\"/s/player/5a3b2c1d/base.js\"}";
        // The player script is one line with a fixed signature timestamp, unlike YouTube's full
        // base.js.
        if (path.startsWith("/s/player/")) return "var cfg={signatureTimestamp:" + STS + "};";
        if (path.endsWith("/next")) return "{\"videoId\":\"" + id + "\"}";
        if (!path.endsWith("/player")) return null;
        if (itags == null) return "{\"playabilityStatus\":{\"status\":\"ERROR\",\"reason\":\"This video is unavailable\"}}";
        String reply = "{\"videoDetails\":{\"videoId\":\"" + id + "\"},\"playabilityStatus\":{\"status\":";
        // The embed client plays an age-restricted video only with the player script's signature timestamp
        if (id.equals("age") && !(client.startsWith("TVHTML5") && STS.equals(find("\"signatureTimestamp\":(\\d+)", text))))
            return reply + "\"LOGIN_REQUIRED\",\"reason\":\"Sign in to confirm your age\"}}";
        String f = "{\"url\":\"https://rr1.googlevideo.com/videoplayback?id=" + id + "&c=" + client + "&itag=";
        // The WEB client lists only the video-only format of "tall"
        String formats = id.equals("tall") && client.equals("WEB") ? "" : f + "18\",\"height\":360}"
                + (client.equals("IOS") ? "" : "," + f + "22\",\"height\":720}");
        // A playable reply holds only the id, the status and a few formats with plain URLs, far
        // fewer fields than YouTube's player response.
        return reply + "\"OK\"},\"streamingData\":{\"formats\":[" + formats + "],\"adaptiveFormats\":["
                + f + "137\",\"height\":1080,\"mimeType\":\"video/mp4\"}]}}";
    }
}
