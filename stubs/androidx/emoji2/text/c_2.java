// Stand-in for EmojiCompat: its load callback keeps the metadata or the failure.
package androidx.emoji2.text;

public class c_2 {
    public static class h_2 {
        public androidx.emoji2.text.h_2 repo;
        public Throwable error;

        public void a(Throwable error) {
            this.error = error;
        }

        public void b(androidx.emoji2.text.h_2 repo) {
            this.repo = repo;
        }
    }
}
