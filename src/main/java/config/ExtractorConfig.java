/*
 * Holds static extractor settings; each field stays null until something assigns it, and
 * getClientType returns the field as it is.
 */
package config;

import localization.ClientType;
import localization.Locale;
import network.HttpFactory;

public final class ExtractorConfig {
    public static HttpFactory httpFactory;
    public static ClientType clientType;
    public static Locale locale;

    public static ClientType getClientType() {
        return clientType;
    }
}
