/*
 * Render effect that always builds an Android offset effect of zero on both axes. All instances
 * compare equal, share the hash of 0L, and print the same zero offset.
 */
package obfuscated

import android.graphics.RenderEffect

@EffectMarker
class OffsetRenderEffect protected constructor() : GraphicsRenderEffect(0) {
    override fun createRenderEffect(): RenderEffect {
        // The offset is always zero, so both coordinates are built from zero bits
        val bits = 0L.toInt()
        return RenderEffect.createOffsetEffect(Float.fromBits(bits), Float.fromBits(bits))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetRenderEffect) return false
        if (!Offset.equals(0L, 0L)) return false
        return true
    }

    override fun hashCode(): Int {
        return 0L.hashCode()
    }

    override fun toString(): String {
        return "OffsetEffect(renderEffect=null, offset=${Offset.toString(0L)})"
    }
}
