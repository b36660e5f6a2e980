/*
 * Resolves deep link routes like its base handler, but first records the configured web target in
 * the bundle.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle
import de.talvovio.libs.navigation.NavPath

internal class DeeplinkTarget(
    path: String,
    screenName: String,
    val webTarget: String,
) : PathDeepLinkHandler(
    path = path,
    screenName = screenName,
) {
    override suspend fun resolveRoute(
        uri: Uri,
        deeplinkAction: DeeplinkAction.OpenView,
        bundle: Bundle?,
    ): NavPath {
        // A null bundle skips this step, so no web target is passed on.
        bundle?.putString("DeepLinkWebTarget", webTarget)
        return super.resolveRoute(uri, deeplinkAction, bundle)
    }
}
