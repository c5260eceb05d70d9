// Stand-in for EmojiCompat's load callback: keeps the metadata or the failure.
package androidx.emoji2.text;

public class MetadataRepoLoaderCallback {
    public MetadataRepo repo;
    public Throwable error;

    public void onFailed(Throwable error) {
        this.error = error;
    }

    public void onLoaded(MetadataRepo repo) {
        this.repo = repo;
    }
}
