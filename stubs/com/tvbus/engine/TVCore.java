// Stand-in for TVCore, a native P2P engine: counts its calls.
package com.tvbus.engine;

public class TVCore {
    public int calls;

    public static void a(TVCore core) {
        core.calls++;
    }
}
