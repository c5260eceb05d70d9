/*
 * Pulls the video id from a v query parameter or a youtu.be path and wraps it in a
 * DownloadRequest; baseUrl is not consulted.
 */
package parser;

import download.DownloadRequest;
import download.Downloader;
import exceptions.ExtractionException;
import utils.RegexUtils;

public final class UrlParser implements Downloader {
    public static final Downloader instance = new UrlParser();

    @Override
    public DownloadRequest createRequest(String url, String baseUrl) throws ExtractionException {
        // e.g. watch?v=ab_1-2&t=5 gives ab_1-2, since the id stops at the first character that is
        // not a word character or dash.
        return new DownloadRequest(RegexUtils.matchGroup("(?:[?&]v=|youtu\\.be/)([\\w-]+)", url));
    }
}
