/*
 * ExtractionException subtype; ClientSession throws it, for example, when a playability status is
 * not OK.
 */
package exceptions;

public class ContentException extends ExtractionException {
    public ContentException(String message) {
        super(message);
    }
}
