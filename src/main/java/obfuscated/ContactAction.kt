/*
 * Closed set of contact actions, each carrying the Context it needs: dialing a hotline number,
 * launching for an optional service event type, or opening a URL item; a when over ContactAction
 * must cover all three.
 */
package obfuscated

import android.content.Context

@DataClassAnnotation
sealed class ContactAction {

    @DataClassAnnotation
    class DialHotline(val context: Context, val hotlineNumber: String): ContactAction()

    @DataClassAnnotation
    class LaunchIntent(val context: Context, val eventType: ServiceEventType?): ContactAction()

    @DataClassAnnotation
    class OpenUrl(val context: Context, val urlItem: UrlItem): ContactAction()
}
