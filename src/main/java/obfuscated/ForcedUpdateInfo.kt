package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is optional and defaults to null, so callers must handle missing text or url.
 */
@Parcelize
@DataClassAnnotation
data class ForcedUpdateInfo(
    val title: String? = null,
    val message: String? = null,
    val url: String? = null,
    val buttonLabel: String? = null
) : Parcelable
