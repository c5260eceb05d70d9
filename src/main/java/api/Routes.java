/*
 * Builds server URLs by resolving paths against one base address, which is read again on every
 * call.
 */
package api;

import okhttp3.HttpUrl;
import storage.Cache;

public final class Routes {
    public static final class Tabs {
        public static final Tabs instance = new Tabs();

        public String urlFor(int tab) {
            return resolveUrl("tab/" + tab);
        }

        // The app server is the stored adm_url, else the app.server setting.
        public String resolveUrl(String path) {
            String server = Cache.getString("adm_url", System.getProperty("app.server", "http://127.0.0.1:8080/"));
            return HttpUrl.get(server).resolve(path).toString();
        }
    }
}
