/*
 * Callback for discarded dynamic-link Uris; it only logs the full Uri at info level.
 */
package de.talvovio.meincongstar.features.deeplink

import android.net.Uri

import obfuscated.Logger

internal object DiscardDynamicLinkLogger : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        Logger.instance.info("discarded dynamic link: $uri")
    }
}
