package de.talvovio.meincongstar.features.oauth;

import java.io.IOException;

/**
 * Exception that is thrown in case re authentication failed
 */
public class ReauthenticationFailedException extends IOException {
}
