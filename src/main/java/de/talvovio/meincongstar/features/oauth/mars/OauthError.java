/*
 * Checked exception that carries only a message string, passed unchanged to Exception; the public
 * string constants give fixed error kind values that callers can store and compare as that
 * message.
 */
package de.talvovio.meincongstar.features.oauth.mars;

/**
 * Processed oauth error for clearer readability
 */
public class OauthError extends Exception {

    public static final String INVALID_TOKEN = "invalid_token";
    public static final String NO_ACTIVE_CONTRACT = "no_active_contract";
    public static final String INTERNAL_ERROR = "aax_or_mars";
    public static final String TIMEOUT = "timeout";
    public static final String WRONG_CREDENTIALS = "wrong_credentials";
    public static final String BRUTE_FORCE_PROTECTION = "brute_force_protection";
    public static final String UNEXPECTED = "unexpected";


    public OauthError(String message) {
        super(message);
    }
}
