package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class representing a URL item that can be parceled.
 *
 * @property titleRes The resource ID of the title string.
 * @property urlRes The resource ID of the URL string.
 * @property isExternalLink Whether the item is an external link; by default whether [urlRes] is set.
 */
@Parcelize
data class UrlItem(val titleRes: Int, val urlRes: Int = -1, val isExternalLink: Boolean = urlRes != -1) :
    Parcelable
