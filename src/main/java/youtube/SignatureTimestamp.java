/*
 * Returns, as a string, the digits that follow signatureTimestamp and an equals sign or colon in
 * the player code.
 */
package youtube;

import exceptions.ExtractionException;
import utils.RegexUtils;

public final class SignatureTimestamp {
    public static String extract(String playerCode) throws ExtractionException {
        return RegexUtils.matchGroup("signatureTimestamp[=:](\\d+)", playerCode);
    }
}
