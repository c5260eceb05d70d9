// Stand-in for Room's invalidation tracker: observers, table counts, syncs.
package androidx.room;

import java.util.HashMap;

public class c_2 {
    public final a_2 j = new a_2();
    public final b_2 i = new b_2();
    public int syncs;

    public void e() {
        syncs++;
    }

    public static class a_2 extends HashMap<c_3, d_2> {
        public d_2 f(c_3 observer) {
            return remove(observer);
        }
    }

    public static class b_2 {
        public long[] a;
        public boolean d;
    }

    public static class c_3 {
    }

    public static class d_2 {
        public final int[] b;

        public d_2(int[] b) {
            this.b = b;
        }
    }
}
