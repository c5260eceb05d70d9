/*
 * Declares no members and has no behaviour of its own.
 */
package launch;

public final class LiveLauncher {
}
