// Stand-in for Room's multi-instance invalidation client.
package androidx.room;

public class d_2 {
    public final c_2 b;
    public c_2.c_3 e;

    public d_2(c_2 b) {
        this.b = b;
    }
}
