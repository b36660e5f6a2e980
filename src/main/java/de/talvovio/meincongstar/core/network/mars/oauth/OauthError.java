/*
 * Checked exception whose message is an error code string, with an optional description that stays
 * null when only the code is given.
 */
package de.talvovio.meincongstar.core.network.mars.oauth;

import androidx.annotation.Keep;

@Keep
public class OauthError extends Exception {

    /**
     * Code strings to pass as error, which becomes the exception message read through
     * getMessage().
     */
    public static final String INVALID_TOKEN = "invalid_token";
    public static final String WRONG_CREDENTIALS = "wrong_credentials";
    public static final String BRUTE_FORCE_PROTECTION = "brute_force_protection";
    public static final String INVALID_GRANT = "invalid_grant";
    public static final String INTERNAL_ERROR = "aax_or_mars";
    public static final String MFA_REQUIRED = "mfa_required";
    public static final String MFA_TARGET_REQUIRED = "mfa_target_required";
    public static final String WRONG_MTAN = "wrong_mtan";
    public static final String MFA_TOKEN_INVALID = "mfa_invalid_request";
    public static final String MFA_ALREADY_REQUESTED = "mfa_already_requested";

    public static final String NO_ACTIVE_CONTRACT = "no_active_contract";
    public static final String UNEXPECTED = "unexpected";
    public static final String TIMEOUT = "timeout";

    /**
     * Null when the object is built with the one-argument constructor.
     */
    public final String description;

    public OauthError(final String error) {
        super(error);
        this.description = null;
    }

    /**
     * Keeps both the code and the description; the code is still what the message holds.
     */
    public OauthError(final String error, final String description) {
        super(error);
        this.description = description;
    }
}
