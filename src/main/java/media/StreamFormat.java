/*
 * One stream entry: its URL, pixel height (0 when absent) and whether ClientSession flagged it as
 * an adaptive video entry.
 */
package media;

public final class StreamFormat {
    public final String url;
    public final int height;
    public final boolean videoOnly;

    public StreamFormat(String url, int height, boolean videoOnly) {
        this.url = url;
        this.height = height;
        this.videoOnly = videoOnly;
    }
}
