/*
 * Contract for turning a URL and a base URL into a DownloadRequest, throwing ExtractionException
 * when no request can be made.
 */
package download;

import exceptions.ExtractionException;

public interface Downloader {
    DownloadRequest createRequest(String url, String baseUrl) throws ExtractionException;
}
