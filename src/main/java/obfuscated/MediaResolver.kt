package obfuscated

import android.net.Uri
import android.os.Parcelable
import android.util.Size

/**
 * Parcelable, so implementations can travel inside bundles and intents.
 */
interface MediaResolver : Parcelable {
    fun resolveUri(path: String): Uri
    fun exists(path: String): Boolean
    fun resolveSize(path: String): Size
}
