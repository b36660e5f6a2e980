/*
 * Handles deep links of type push_opt_in by passing the possibly null URI and the activity
 * straight to the push repository.
 */
package obfuscated

import android.net.Uri
import de.talvovio.meincongstar.core.ui.MainActivity

class PushOptInUriHandler(private val userPushRepositoryProvider: UserPushRepository) : DeepLinkHandler {
    override val type: String
        get() = "push_opt_in"

    override fun handle(
        uri: Uri?,
        activity: MainActivity,
    ) {
        userPushRepositoryProvider.handlePushOptIn(uri, activity)
    }
}
