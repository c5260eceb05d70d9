/*
 * Declares the callback contract: URL support checks, stream URL lookup, stop and release.
 */
package resolver;

public interface Extractor {
    interface ExtractorCallback {
        void release();

        void stop();

        boolean isSupportedUrl(String url, String headers);

        String getStreamUrl(String url);
    }
}
