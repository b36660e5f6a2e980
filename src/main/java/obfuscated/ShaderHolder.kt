/*
 * A mutable holder for one Shader, which stays null until a caller assigns it.
 */
package obfuscated

import android.graphics.Shader

@GeneratedMarker
class ShaderHolder {
    @JvmField
    var shader: Shader? = null
}
