/*
 * Single-constant enum supplying language "en" and country "US" for request client fields.
 */
package localization;

public enum ClientType {
    DEFAULT;

    public final String language = "en";

    public String getCode() {
        return "US";
    }

    public String getLanguageCode() {
        return language;
    }
}
