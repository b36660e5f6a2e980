/*
 * Declares an IOException subclass with no message, cause or members of its own.
 */
package de.talvovio.meincongstar.core.models.oauth

import java.io.IOException

class ReauthenticationRequiredException : IOException()
