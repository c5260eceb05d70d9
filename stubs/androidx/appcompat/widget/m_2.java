// Stand-in for appcompat's obfuscated m_2, here in its use as a JSON builder.
package androidx.appcompat.widget;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class m_2 {
    public final Map<String, Object> c = new LinkedHashMap<>();
    private final ArrayDeque<Object> open = new ArrayDeque<>(List.of(c));

    public m_2() {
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
