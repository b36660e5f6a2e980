/*
 * IOException without a message, signalling that reauthentication is required.
 */
package de.talvovio.meincongstar.features.oauth

import java.io.IOException

class ReauthenticationRequiredException : IOException()
