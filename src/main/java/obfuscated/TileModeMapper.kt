/*
 * Maps an integer tile mode to Android's Shader.TileMode. Unknown values fall back to CLAMP, and
 * so does DECAL on devices below API 31.
 */
package obfuscated

import android.graphics.Shader
import android.os.Build

object TileModeMapper {

    @JvmStatic
    fun toTileMode(value: Int): Shader.TileMode {
        when (value) {
            // 0 is the clamp mode
            0 -> return Shader.TileMode.CLAMP
            TileModes.REPEATED -> return Shader.TileMode.REPEAT
            TileModes.MIRROR -> return Shader.TileMode.MIRROR
            // Shader.TileMode.DECAL exists only from API 31, so older devices get CLAMP instead of
            // crashing on the missing constant.
            TileModes.DECAL -> {
                if (Build.VERSION.SDK_INT >= 31) {
                    return Shader.TileMode.DECAL
                } else {
                    return Shader.TileMode.CLAMP
                }
            }
            else -> {
                // Any value not listed, such as a negative one, becomes CLAMP rather than
                // throwing.
                return Shader.TileMode.CLAMP
            }
        }
    }
}
