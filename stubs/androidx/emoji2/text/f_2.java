// Stand-in for emoji2's font-request config: its loader and font provider (a_2, holds the font).
package androidx.emoji2.text;

import android.content.Context;

import font.FontResult;

public class f_2 {
    public static class a_2 {
        public FontResult font;
    }

    public static class b_2 {
        public final Context a;
        public final a_2 c;
        public final Object d = new Object();
        public c_2.h_2 h;
        public int fetches;

        public b_2(Context a, a_2 c) {
            this.a = a;
            this.c = c;
        }

        public FontResult d() {
            fetches++;
            return c.font;
        }

        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
