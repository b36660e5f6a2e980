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
    /** Whether the marketing push consent is to be asked for (none given yet, or a refusal expired). */
    fun shouldShowDialog(): Boolean
    fun updatePushPermissionState()
    fun handleMarketingOptInAction(uri: Uri)
    fun handlePushOptInAction(uri: Uri, activity: MainActivity)
}
