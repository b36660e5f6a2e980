/*
 * Calls the newer EdgeEffect APIs and falls back when they throw, as on platform versions that
 * lack them. The fallbacks are the one-argument constructor, a distance of 0, or onPull.
 */
package obfuscated

import android.content.Context
import android.widget.EdgeEffect

@SingletonAnnotation
internal object EdgeEffectHelper {
    @JvmStatic
    fun createEdgeEffect(context: Context): EdgeEffect {
        return try {
            EdgeEffect(context, null)
        } catch (th: Throwable) {
            EdgeEffect(context)
        }
    }

    @JvmStatic
    fun getDistanceOrZero(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.getDistance()
        } catch (th: Throwable) {
            0.0f
        }
    }

    @JvmStatic
    fun pullDistance(
        edgeEffect: EdgeEffect,
        delta: Float,
        displacement: Float,
    ): Float {
        return try {
            edgeEffect.onPullDistance(delta, displacement)
        } catch (th: Throwable) {
            // onPull still applies the pull but reports no distance, so callers get 0.0f here.
            edgeEffect.onPull(delta, displacement)
            0.0f
        }
    }
}
