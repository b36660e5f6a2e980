/*
 * Holds blur settings as value data and turns them into a platform RenderEffect when asked.
 * equals, hashCode and toString all use the two radii and the edge treatment, so two instances
 * with the same settings compare equal and hash alike.
 */
package obfuscated

import android.graphics.RenderEffect
import androidx.compose.runtime.Immutable

@Immutable
class BlurEffect(
    @JvmField val radiusX: Float,
    @JvmField val radiusY: Float,
    @JvmField val edgeTreatment: Int,
) : RenderEffectSpec(0) {

    override fun createRenderEffect(): RenderEffect {
        val radiusX = this.radiusX
        val radiusY = this.radiusY
        // When both radii are 0 the result is RenderEffects.emptyEffect() and no blur is created,
        // e.g. BlurEffect(0f, 0f, n); otherwise edgeTreatment is mapped to a tile mode through
        // TileModeMapper.
        return if (radiusX == 0.0f && radiusY == 0.0f) {
            RenderEffects.emptyEffect()
        } else RenderEffect.createBlurEffect(radiusX, radiusY, TileModeMapper.toTileMode(edgeTreatment))
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is BlurEffect) {
            return false
        }
        val other: BlurEffect = obj
        return this.radiusX == other.radiusX && this.radiusY == other.radiusY && edgeTreatment == other.edgeTreatment
    }

    override fun hashCode(): Int {
        // radiusX, radiusY and edgeTreatment are mixed in, matching the fields equals compares.
        val result = HashUtils.combineFloat(this.radiusX.hashCode() * 31, 31, radiusY)
        return edgeTreatment.hashCode() + result
    }

    override fun toString(): String {
        return "BlurEffect(renderEffect=null, radiusX=" + radiusX + ", radiusY=" + radiusY + ", edgeTreatment=" + TileModeValue.describe(edgeTreatment) + ')'
    }
}
