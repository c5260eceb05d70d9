/*
 * Reports one supported client type and one locale, each as an immutable single-element list.
 */
package config;

import java.util.List;

import localization.ClientType;
import localization.Locale;

public final class ClientContext {
    public List<ClientType> getSupportedClientTypes() {
        return List.of(ClientType.DEFAULT);
    }

    public List<Locale> getSupportedLocales() {
        return List.of(Locale.DEFAULT);
    }
}
