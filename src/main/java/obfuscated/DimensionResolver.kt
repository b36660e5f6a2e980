/*
 * Resolves optional height and width settings to integers: fixed values go through dpToPx and are
 * truncated, auto values use the caller's fallback or the stored size, and anything else gives
 * null.
 */
package obfuscated

import android.content.Context
import android.util.Size

class DimensionResolver(
    val config: SizeConfig?,
    val size: Size
) : ViewSizeSource {

    fun resolveHeight(context: Context, fallback: Int?): Int? =
        resolve(context, config?.height) { fallback ?: size.height }

    fun resolveWidth(context: Context, fallback: Int?): Int? =
        resolve(context, config?.width) { fallback ?: size.width }

    companion object {
        fun resolve(context: Context, dimension: SizeConfig.Dimension?, fallback: () -> Int?): Int? {
            return when (dimension?.mode) {
                null -> null
                SizeConfig.Mode.AUTO -> fallback()
                SizeConfig.Mode.UNSPECIFIED -> null
                // The !! cannot fail here, because a null dimension makes the mode null, which the
                // first branch handles.
                SizeConfig.Mode.FIXED -> dpToPx(context, dimension!!.value).toInt()
            }
        }
    }
}
