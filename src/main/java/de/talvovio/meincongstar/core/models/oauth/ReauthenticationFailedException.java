/*
 * Checked I/O exception type signalling a failed reauthentication; it carries no fields of its
 * own.
 */
package de.talvovio.meincongstar.core.models.oauth;

import java.io.IOException;

public class ReauthenticationFailedException extends IOException {}
