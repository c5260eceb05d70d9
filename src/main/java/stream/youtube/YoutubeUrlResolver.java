package stream.youtube;

import androidx.appcompat.widget.m_2;

import youtube.SignatureTimestamp;
import youtube.SignatureCache;
import youtube.YoutubeRequests;

import parser.UrlParser;
import media.StreamFormat;
import utils.JsonParser;
import utils.RegexUtils;
import utils.UrlUtils;
import json.JsonObject;
import network.HttpFactory;
import http.HttpClient;
import common.Strings;
import resolver.Extractor;
import config.ExtractorConfig;
import config.ServiceRegistry;
import config.ClientContext;
import serialize.JsonWriter;
import download.DownloadRequest;
import download.Downloader;
import localization.Locale;
import localization.ClientType;
import exceptions.AgeRestrictedException;
import exceptions.ContentException;
import exceptions.ExtractionException;
import extractor.ClientSession;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Resolves a page URL to one playable stream URL. An HLS variant found in the page wins; otherwise
 * a format is chosen from player API responses.
 */
public final class YoutubeUrlResolver implements Extractor.ExtractorCallback {
    /**
     * Writes process-wide fields in ExtractorConfig, so each new instance replaces the shared HTTP
     * factory, client type and locale for every user of that config.
     */
    public YoutubeUrlResolver() {
        ExtractorConfig.httpFactory = new HttpFactory();

        ClientType clientType = ClientType.DEFAULT;
        // An empty client code falls back to the default locale instead of building a Locale from
        // it.
        Locale locale = clientType.getCode().isEmpty()
                ? Locale.DEFAULT
                : new Locale(clientType.getCode());

        ExtractorConfig.clientType = clientType;
        ExtractorConfig.locale = locale;

    }

    @Override
    public void release() {}

    @Override
    public void stop() {}

    @Override
    public boolean isSupportedUrl(String url, String headers) {
        // The decision rests only on the headers string, and a null headers value throws
        // NullPointerException.
        return headers.contains("youtube.com") || headers.contains("youtu.be");
    }

    /**
     * Every failure, checked or not, leaves through rethrow unwrapped, so callers see the original
     * exception type although none is declared.
     */
    @Override
    public String getStreamUrl(String url) {

        try {
            Response resp1 = HttpClient.newCall(url, Headers.of("User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36"))
                    .execute();
            String body1 = resp1.body().string();

            // Use the HLS manifest from the page when there is one
            Pattern m3u8Pattern = Pattern.compile("hlsManifestUrl\\S*?(https\\S*?\\.m3u8)");
            Matcher matcher = m3u8Pattern.matcher(body1);

            // When the page holds a manifest URL, everything from the downloader lookup onward is
            // skipped, including the url validation.
            if (matcher.find()) {
                String m3u8Link = matcher.group(1);

                Response resp2 = HttpClient.newCall(m3u8Link, Headers.of("User-Agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36"))
                        .execute();
                String body2 = resp2.body().string();

                // Variants tried in this order; the first one found wins
                List<String> list = Arrays.asList("301", "300", "96", "95", "94");

                String val = "";

                for (String i : list) {

                    // The variant number must stand as its own path segment, as in
                    // ".../300/.../index.m3u8". Because ".*" stops at a line break, each match
                    // stays within one manifest line.
                    Pattern m3u8ValuePattern = Pattern.compile("https:/.*/" + i + "/.*index.m3u8");
                    Matcher matcher2 = m3u8ValuePattern.matcher(body2);
                    if (matcher2.find()) {
                        val = matcher2.group();
                    } else {
                        val = "";
                    }
                    if (!val.isEmpty()) {
                        break;
                    }

                }

                // Returns an empty string, not null, when none of the listed variants is in the
                // manifest.
                return val;
            }
            Downloader downloader = UrlParser.instance;

            // A missing downloader fails here with NullPointerException before any parsing.
            Objects.requireNonNull(downloader);

            if (UrlUtils.isNullOrEmpty(url)) {
                throw new IllegalArgumentException("The url is null or empty");
            }

            String websiteUrl = url;

            try {
                URL parsedUrl = UrlUtils.stringToUrl(url);
                String host = parsedUrl.getHost();
                String path = parsedUrl.getPath();

                // Google redirect links carry the real target in the url query parameter, which is
                // extracted and percent-decoded. Any parse or match failure is swallowed and the
                // original url is kept.
                if (host.contains("google") && path.equals("/url")) {

                    // The leading '&' is required, so a url parameter that comes first after '?'
                    // is not matched.
                    String pattern = "&url=([^&]+)(?:&|$)";

                    String targetedUrl = RegexUtils.matchGroup(pattern, url);
                    websiteUrl = UrlUtils.decodeUrl(targetedUrl);
                }
            } catch (Exception exception) {
            }
            String baseUrl;
            try {
                URL parsedUrl = UrlUtils.stringToUrl(websiteUrl);
                baseUrl = parsedUrl.getProtocol() + "://" + parsedUrl.getAuthority();
            } catch (MalformedURLException mue) {
                String msg = mue.getMessage();
                // For a scheme with no handler, the text after the 18-character "unknown protocol:
                // " prefix becomes the base. For example, "unknown protocol: vnd" gives "vnd".
                if (msg.startsWith("unknown protocol: ")) {
                    baseUrl = msg.substring(18);
                } else {
                    throw new ExtractionException("Malformed url: " + websiteUrl, mue);
                }
            }

            DownloadRequest request = downloader.createRequest(websiteUrl, baseUrl);

            ClientSession session = new ClientSession(ServiceRegistry.defaultService, request);

            // All network requests below run only while the session is not yet marked fetched.
            // Otherwise only the format choice at the end runs.
            if (!session.fetched) {

                String videoId = session.request.id;

                ClientType clientType = ExtractorConfig.getClientType();
                ClientContext clientContext = session.context;
                // An unsupported client type is replaced by the first supported one with the same
                // language, or by DEFAULT when none matches.
                if (!clientContext.getSupportedClientTypes().contains(clientType)) {
                    Iterator<ClientType> iterator = clientContext.getSupportedClientTypes().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            clientType = ClientType.DEFAULT;
                            break;
                        }
                        ClientType ct = iterator.next();
                        if (ct.language.equals(clientType.language)) {
                            clientType = ct;
                            break;
                        }
                    } while (true);
                }

                clientContext = session.context;
                Locale locale = ExtractorConfig.locale;
                if (locale == null) locale = Locale.DEFAULT;
                // A null or unsupported locale falls back to Locale.DEFAULT, and the same locale
                // is used for every request below.
                if (!clientContext.getSupportedLocales().contains(locale)) {
                    locale = Locale.DEFAULT;
                }

                m_2 requestBody = YoutubeRequests.prepareJsonBuilder(clientType, locale);
                requestBody.l("videoId", videoId);
                requestBody.m("contentCheckOk", true);
                requestBody.m("racyCheckOk", true);

                String postData = JsonWriter.toJson(requestBody.c);
                byte[] jsonBody = postData.getBytes(StandardCharsets.UTF_8);

                // The $fields parameter limits the reply to the four listed parts.
                JsonObject playerResponse = JsonParser.parse(
                        YoutubeRequests.getResponseBody(ExtractorConfig.httpFactory.post(
                                "https://www.youtube.com/youtubei/v1/player?prettyPrint=false&$fields=microformat,playabilityStatus,storyboards,videoDetails",
                                YoutubeRequests.getHeaders(),
                                jsonBody,
                                clientType
                        ))
                );

                if (ClientSession.isPlayerResponseInvalid(playerResponse, videoId)) {
                    JsonObject playabilityStatus = playerResponse.getObject("playabilityStatus");
                    // Called before the generic throw so that a specific playability error can
                    // surface first. The ContentException is reached only if the call returns.
                    session.checkPlayability(playerResponse, playabilityStatus);
                    throw new ContentException("Initial WEB player response is not valid");
                }

                session.playerResponse = playerResponse;

                JsonObject playabilityStatus = playerResponse.getObject("playabilityStatus");
                boolean isAgeRestricted;
                // Age restriction is inferred from a login_required status, in any case, with
                // "age" in the reason. A missing reason reads as "" and counts as not restricted.
                isAgeRestricted = "login_required".equalsIgnoreCase(playabilityStatus.getString("status", null))
                        && playabilityStatus.getString("reason", "").contains("age");

                session.updateStreams();

                if (isAgeRestricted) {
                    session.tvHtml5Cpn = YoutubeRequests.generateCpn();
                    // The signature timestamp is cached statically for the process. A stored
                    // earlier error is rethrown instead of loading the player again.
                    Integer integer = SignatureCache.signatureTimestamp;
                    if (integer == null) {
                        ExtractionException extractionException = SignatureCache.error;
                        if (extractionException != null)
                            throw extractionException;

                        SignatureCache.loadPlayer(videoId);
                        try {
                            SignatureCache.signatureTimestamp = Integer.valueOf(SignatureTimestamp.extract(SignatureCache.playerCode));
                        } catch (ExtractionException e) {
                            SignatureCache.error = e;
                            throw e;
                        } catch (NumberFormatException e) {
                            SignatureCache.error = new ExtractionException("Could not convert signature timestamp to a number", e);
                            throw SignatureCache.error;
                        } catch (Exception e) {
                            SignatureCache.error = new ExtractionException("Could not get signature timestamp", e);
                            throw e;
                        }
                        integer = SignatureCache.signatureTimestamp;
                    }

                    String cpn = session.tvHtml5Cpn;

                    m_2 tvhtml5SimplyEmbeddedPlayerRequest = JsonObject.builder();
                    tvhtml5SimplyEmbeddedPlayerRequest.g("context");
                    tvhtml5SimplyEmbeddedPlayerRequest.g("client");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("clientName", "TVHTML5_SIMPLY_EMBEDDED_PLAYER");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("clientVersion", "2.0");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("clientScreen", "EMBED");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("platform", "TV");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("hl", clientType.getLanguageCode());
                    tvhtml5SimplyEmbeddedPlayerRequest.l("gl", locale.countryCode);
                    tvhtml5SimplyEmbeddedPlayerRequest.k("utcOffsetMinutes", 0);
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.g("thirdParty");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("embedUrl", "https://www.youtube.com/watch?v=" + videoId);
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.g("request");
                    tvhtml5SimplyEmbeddedPlayerRequest.a();
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.m("useSsl", true);
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.g("user");
                    tvhtml5SimplyEmbeddedPlayerRequest.m("lockedSafetyMode", false);
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.g("playbackContext");
                    tvhtml5SimplyEmbeddedPlayerRequest.g("contentPlaybackContext");
                    tvhtml5SimplyEmbeddedPlayerRequest.l("signatureTimestamp", integer);
                    tvhtml5SimplyEmbeddedPlayerRequest.l("referer", "https://www.youtube.com/watch?v=" + videoId);
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.c();
                    tvhtml5SimplyEmbeddedPlayerRequest.l("cpn", cpn);
                    tvhtml5SimplyEmbeddedPlayerRequest.l("videoId", videoId);
                    tvhtml5SimplyEmbeddedPlayerRequest.m("contentCheckOk", true);
                    tvhtml5SimplyEmbeddedPlayerRequest.m("racyCheckOk", true);

                    byte[] bytes = JsonWriter.toJson(tvhtml5SimplyEmbeddedPlayerRequest.c).getBytes(StandardCharsets.UTF_8);

                    JsonObject playerResponse3 = YoutubeRequests.fetchJson("player", bytes, clientType);

                    if (ClientSession.isPlayerResponseInvalid(playerResponse3, videoId)) {
                        throw new ContentException("TVHTML5 embed player response is not valid");
                    }

                    JsonObject streamingData = playerResponse3.getObject("streamingData");
                    // The embed response replaces the session's player response and captions only
                    // when its streamingData is non-empty.
                    if (!UrlUtils.isNullOrEmptyObject(streamingData)) {
                        session.playerResponse = playerResponse3;
                        session.tvHtml5StreamingData = streamingData;
                        session.captions = playerResponse3.getObject("captions").getObject("playerCaptionsTracklistRenderer");
                    }

                    // When the embed client supplied no streaming data, the age-restricted video
                    // fails here.
                    if (session.tvHtml5StreamingData == null) {
                        throw new AgeRestrictedException("This age-restricted video cannot be watched.");
                    }

                    session.updateStreams();

                } else {
                    // On the unrestricted path, playability errors are raised before the iOS
                    // request is sent.
                    session.checkPlayability(playerResponse, playabilityStatus);
                    session.iosCpn = YoutubeRequests.generateCpn();

                    m_2 iosStreamingRequest = JsonObject.builder();
                    iosStreamingRequest.g("context");
                    iosStreamingRequest.g("client");
                    iosStreamingRequest.l("clientName", "IOS");
                    iosStreamingRequest.l("clientVersion", "19.28.1");
                    iosStreamingRequest.l("deviceMake", "Apple");
                    iosStreamingRequest.l("deviceModel", "iPhone16,2");
                    iosStreamingRequest.l("platform", "MOBILE");
                    iosStreamingRequest.l("osName", "iOS");
                    iosStreamingRequest.l("osVersion", "17.5.1.21F90");
                    iosStreamingRequest.l("hl", clientType.getLanguageCode());
                    iosStreamingRequest.l("gl", locale.countryCode);
                    iosStreamingRequest.k("utcOffsetMinutes", 0);
                    iosStreamingRequest.c();
                    iosStreamingRequest.g("request");
                    iosStreamingRequest.a();
                    iosStreamingRequest.c();
                    iosStreamingRequest.m("useSsl", true);
                    iosStreamingRequest.c();
                    iosStreamingRequest.g("user");
                    iosStreamingRequest.m("lockedSafetyMode", false);
                    iosStreamingRequest.c();
                    iosStreamingRequest.c();
                    iosStreamingRequest.l("videoId", videoId);
                    iosStreamingRequest.l("cpn", session.iosCpn);
                    iosStreamingRequest.m("contentCheckOk", true);
                    iosStreamingRequest.m("racyCheckOk", true);

                    byte[] bytes = JsonWriter.toJson(iosStreamingRequest.c).getBytes(StandardCharsets.UTF_8);

                    // Adds a random 12-character t token and the video id, as in "&t=<12
                    // chars>&id=abc".
                    String eurl = "&t=" + Strings.randomString(12, YoutubeRequests.randomChars) + "&id=" + videoId;

                    // The version and device model here repeat those in the request body, so
                    // change them together.
                    String userAgent = "com.google.ios.youtube/19.28.1(iPhone16,2; U; CPU iOS 17_5_1 like Mac OS X; "
                            + clientType.getCode() + ")";

                    JsonObject playerResponse2 = YoutubeRequests.fetchIosJson("player", bytes, clientType, userAgent, eurl);

                    if (ClientSession.isPlayerResponseInvalid(playerResponse2, videoId)) {
                        throw new ContentException("IOS player response is not valid");
                    }

                    JsonObject streamingData = playerResponse2.getObject("streamingData");
                    // Empty iOS streaming data leaves the session's iOS data and captions
                    // untouched instead of failing.
                    if (!UrlUtils.isNullOrEmptyObject(streamingData)) {
                        session.iosStreamingData = streamingData;
                        session.captions = playerResponse2.getObject("captions").getObject("playerCaptionsTracklistRenderer");
                    }

                    // Failures here are ignored so that streams already gathered are still used.
                    try {
                        session.fetchAdditionalStreams(locale, clientType, videoId);
                    } catch (Exception ignored) {
                    }
                }

                playerResponse.getObject("microformat").getObject("playerMicroformatRenderer");

                m_2 nextRequest = YoutubeRequests.prepareJsonBuilder(clientType, locale);
                nextRequest.l("videoId", videoId);
                nextRequest.m("contentCheckOk", true);
                nextRequest.m("racyCheckOk", true);

                byte[] bytes = JsonWriter.toJson(nextRequest.c)
                        .getBytes(StandardCharsets.UTF_8);

                // The reply is not read. Only an exception from this call changes the outcome.
                YoutubeRequests.fetchJson("next", bytes, clientType);

                // Set only after every request above has succeeded. Any exception leaves the
                // session unfetched.
                session.fetched = true;
            }

            // Last entry with the highest height that is not video-only
            StreamFormat streamFormat = session.getStreamFormats().get(0);
            // Entry 0 is the seed whatever its kind; a video-only seed gives way to any entry with
            // audio, so entry 0 is returned only if every entry is video-only. An empty list has
            // already thrown at get(0).
            for (StreamFormat format : session.getStreamFormats()) {
                if (!format.videoOnly) {
                    if (format.height >= streamFormat.height || streamFormat.videoOnly) {
                        streamFormat = format;
                    }
                }
            }

            return streamFormat.url;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type, so checked exceptions pass
        // without wrapping. The return type allows "throw rethrow(...)" for flow analysis.
        throw (T) thrown;
    }
}
