/*
 * A ContentException subtype, so code catching ContentException or ExtractionException also
 * catches it.
 */
package exceptions;

public class AgeRestrictedException extends ContentException {
    public AgeRestrictedException(String message) {
        super(message);
    }
}
