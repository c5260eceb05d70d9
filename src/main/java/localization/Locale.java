/*
 * A country-code value type, separate from java.util.Locale. Equality and hashing use countryCode
 * alone, so two instances with the same code act as the same map key.
 */
package localization;

public final class Locale {
    public static final Locale DEFAULT = new Locale("US");
    public final String countryCode;

    public Locale(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Locale && ((Locale) o).countryCode.equals(countryCode);
    }

    @Override
    public int hashCode() {
        return countryCode.hashCode();
    }
}
