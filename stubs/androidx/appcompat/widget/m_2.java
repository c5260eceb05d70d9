// Stand-in for appcompat's obfuscated m_2 in its two uses: a JSON builder, and a permission request that reports whether all are granted.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class m_2 {
    public final Map<String, Object> c = new LinkedHashMap<>();
    private final ArrayDeque<Object> open = new ArrayDeque<>(List.of(c));

    private Activity owner;
    private String[] permissions;

    public m_2() {
    }

    public m_2(Activity owner) {
        this.owner = owner;
    }

    public m_2 i(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void e(Consumer<Object> callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= owner.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        callback.accept(granted);
    }

    public m_2 g(String key) {
        return open(key, new LinkedHashMap<>());
    }

    public m_2 a() {
        return open("internalExperimentFlags", new ArrayList<>());
    }

    public m_2 c() {
        open.pop();
        return this;
    }

    @SuppressWarnings("unchecked")
    public m_2 l(String key, Object value) {
        ((Map<String, Object>) open.peek()).put(key, value);
        return this;
    }

    public m_2 m(String key, boolean value) {
        return l(key, value);
    }

    public m_2 k(String key, int value) {
        return l(key, value);
    }

    private m_2 open(String key, Object child) {
        l(key, child);
        open.push(child);
        return this;
    }
}
