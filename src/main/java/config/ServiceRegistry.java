/*
 * Holds the one shared ClientContext instance.
 */
package config;

public final class ServiceRegistry {
    public static final ClientContext defaultService = new ClientContext();
}
