/*
 * Builds the navigation stack for an OpenView deep link, passing a bundle that carries the
 * original URI and the link id, then wraps the stack with the opener's navigation options.
 */
package de.talvovio.meincongstar.core.deeplink.opener

import android.net.Uri
import android.os.Bundle
import obfuscated.DeepLink
import obfuscated.NavStackDescription

/**
 * Builds the navigation stack description for the given [deeplink]
 */
internal suspend fun OpenViewDeepLinkOpener.createNavStackDescription(
    uri: Uri,
    deeplink: DeepLink.OpenView
): NavStackDescription {
    val args = Bundle().apply {
        putParcelable("OriginalDeepLinkUri", uri)
        putString("DeepLink", deeplink.id)
    }

    val navStack = createNavStack(uri, deeplink, args)
    fillArguments(uri, args)
    return NavStackDescription(
        navStack,
        navOptions
    )
}
