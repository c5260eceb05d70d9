/*
 * Holds the video id that a Downloader pulled out of a URL, fixed at construction.
 */
package download;

public final class DownloadRequest {
    public final String id;

    public DownloadRequest(String id) {
        this.id = id;
    }
}
