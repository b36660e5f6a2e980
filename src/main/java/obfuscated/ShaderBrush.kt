package obfuscated

import android.graphics.Shader

/**
 * Shader brush.
 *
 * Shader is assumed to be instance of [android.graphics.Shader]
 *
 * @param shader Shader object which is used for styling of area
 */
class ShaderBrush(val shader: Shader) : AbstractShaderBrush() {
    /**
     * Size is ignored; the same shader instance is returned for every size.
     */
    override fun createShader(size: Long): Shader = shader
}
