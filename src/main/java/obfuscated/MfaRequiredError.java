/*
 * OauthError fixed to the code "mfa_required" that also carries a caller-supplied error
 * description.
 */
package obfuscated;

import de.talvovio.meincongstar.core.network.mars.oauth.OauthError;

public class MfaRequiredError extends OauthError {
    public final String errorDescription;

    public MfaRequiredError(String errorDescription) {
        super("mfa_required");
        this.errorDescription = errorDescription;
    }
}
