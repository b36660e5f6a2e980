package obfuscated

import android.content.Context
import javax.inject.Inject

/**
 * App settings the avatar and file-sharing code read: the application id, which names the
 * FileProvider authority ("<applicationId>.fileprovider").
 */
class AvatarConfig @Inject constructor(context: Context) {
    val applicationId: String = context.packageName
}
