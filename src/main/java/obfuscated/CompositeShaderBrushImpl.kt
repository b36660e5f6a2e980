/*
 * A shader brush whose instances all compare equal, and whose string form reports null destination
 * and source brushes and a Clear blend mode.
 */
package obfuscated

import android.graphics.Shader
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.BlendMode

@Immutable
class CompositeShaderBrushImpl : ShaderBrush() {
    override fun createShader(size: Long): Shader {
        throw NullPointerException()
    }

    /**
     * The class has no fields, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeShaderBrushImpl) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "CompositeShaderBrush(dstBrush=${null}, srcBrush=${null}, blendMode=${BlendMode.Clear})"
    }

}
