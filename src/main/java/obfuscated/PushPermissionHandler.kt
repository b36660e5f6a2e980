package obfuscated

import android.net.Uri
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * The push and marketing permission handling that UserPushRepository implements.
 */
interface PushPermissionHandler {
    val isPermissionRequestNeeded: Boolean
    suspend fun communicationSettingsInputRequired(maxAge: Int): Boolean
    fun isMarketingConsentExpired(): Boolean
    fun updatePushPermissionState()
    fun handleMarketingOptInAction(uri: Uri)
    fun handlePushOptInAction(uri: Uri, activity: MainActivity)
}
