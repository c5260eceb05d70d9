/*
 * Tests YoutubeUrlResolver against a local YoutubeServer, whose address reaches the resolver
 * through the youtube.server system property; the property is set before each test and cleared
 * after it. resolve turns a bare id into a watch URL, passes full https URLs through unchanged and
 * returns the stream URL the resolver picks. The cases cover live manifests, plain and
 * age-restricted videos, unavailable videos and Google redirect links.
 */
package stream.youtube;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import exceptions.AgeRestrictedException;
import exceptions.ContentException;
import exceptions.ExtractionException;
import youtube.SignatureCache;
import youtube.server.YoutubeServer;

public class YoutubeUrlResolverTest {
    static final String CDN = "https://rr1.googlevideo.com/videoplayback?id=";
    YoutubeServer server;

    @Before
    public void start() throws Exception {
        server = new YoutubeServer();
        System.setProperty("youtube.server", server.url());
    }

    @After
    public void stop() {
        // Stops the listener at once and clears the property, so later tests cannot reach a
        // stopped server.
        server.http.stop(0);
        System.clearProperty("youtube.server");
    }

    static String resolve(String id) {
        return new YoutubeUrlResolver().getStreamUrl(id.startsWith("https") ? id : "https://www.youtube.com/watch?v=" + id);
    }

    @Test
    public void liveVideoGivesFirstListedVariant() {
        assertEquals("https://manifest.googlevideo.com/hls/live/300/index.m3u8", resolve("live"));
        // lowLive resolves to the empty string rather than throwing.
        assertEquals("", resolve("lowLive"));
    }

    @Test
    public void plainVideoGivesHighestFormatWithAudio() {
        assertEquals(CDN + "plain&c=ANDROID&itag=22", resolve("plain"));
        // The server log shows that resolving also calls the next endpoint.
        assertTrue(server.log.contains("/youtubei/v1/next"));
        assertEquals(CDN + "tall&c=ANDROID&itag=22", resolve("tall"));
    }

    @Test
    public void ageRestrictedVideoReadsTimestampOnce() {
        // SignatureCache is static, so both fields are cleared first to make the timestamp come
        // from the server, and error is reset at the end for the tests that follow.
        SignatureCache.signatureTimestamp = null;
        SignatureCache.error = null;
        assertEquals(CDN + "age&c=TVHTML5_SIMPLY_EMBEDDED_PLAYER&itag=22", resolve("age"));
        SignatureCache.signatureTimestamp = 1; // kept, not read again: the embed reply has no streaming data
        assertThrows(AgeRestrictedException.class, () -> resolve("age"));
        SignatureCache.signatureTimestamp = null;
        SignatureCache.error = new ExtractionException("stored");
        // The stored error is rethrown as the same instance.
        assertSame(SignatureCache.error, assertThrows(ExtractionException.class, () -> resolve("age")));
        SignatureCache.error = null;
    }

    @Test
    public void unavailableVideoThrowsServerReason() {
        assertEquals("This video is unavailable", assertThrows(ContentException.class, () -> resolve("gone")).getMessage());
    }

    @Test
    public void googleRedirectIsUnwrapped() {
        assertEquals(CDN + "plain&c=ANDROID&itag=22",
                resolve("https://www.google.com/url?sa=t&url=https%3A%2F%2Fwww.youtube.com%2Fwatch%3Fv%3Dplain"));
    }

    @Test
    public void supportsYoutubeHeadersOnly() {
        YoutubeUrlResolver resolver = new YoutubeUrlResolver();
        // Matching goes by the header text: a youtu.be Referer or a youtube Host counts even with
        // an empty URL, while a vimeo Host rejects a youtu.be URL.
        assertTrue(resolver.isSupportedUrl("", "Referer: https://youtu.be/"));
        assertTrue(resolver.isSupportedUrl("", "Host: m.youtube.com"));
        assertFalse(resolver.isSupportedUrl("https://youtu.be/plain", "Host: vimeo.com"));
    }
}
