/*
 * Builds a modifier that scales and fades content with a Boolean transition. Each state is mapped
 * to a scale and an alpha, and the transition animates each one as a float with its own spec. The
 * two animated values are then applied through graphicsLayer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.jvm.functions.Function3

@GeneratedMarker
internal class AnimatedGraphicsLayerModifier(
    private val transition: AnimationTransition<Boolean>
) : Function3<androidx.compose.ui.Modifier, Composer, Int, androidx.compose.ui.Modifier> {
    override fun invoke(p1: androidx.compose.ui.Modifier, p2: Composer, p3: Int): androidx.compose.ui.Modifier {
        p2.O(-1498516085)
        val scaleCurrent = transition.transitionState.currentState
        p2.O(-1553362193)
        // True draws at full size and false at 80 percent, so going from false to true animates
        // the scale from 0.8f to 1.0f.
        val scaleInitial = if (scaleCurrent) 1.0f else 0.8f
        p2.G()
        val scaleTarget = transition.targetState.value
        p2.O(-1553362193)
        val scaleTargetValue = if (scaleTarget) 1.0f else 0.8f
        p2.G()
        val scale = createTransitionAnimation(
            transition,
            scaleInitial,
            scaleTargetValue,
            ScaleTransitionSpec.instance.invoke(transition.segment, p2, 0),
            VectorConverters.floatConverter,
            p2, 196608
        )
        val alphaCurrent = transition.transitionState.currentState
        p2.O(2073045083)
        val alphaInitial = if (alphaCurrent) 1.0f else 0.0f
        p2.G()
        val alphaTarget = transition.targetState.value
        p2.O(2073045083)
        // This gives the same mapping as the initial value, written inverted: false gives 0.0f and
        // true gives 1.0f, so hidden content is fully transparent.
        val alphaTargetValue = if (alphaTarget.not()) 0.0f else 1.0f
        p2.G()
        val alpha = createTransitionAnimation(
            transition,
            alphaInitial,
            alphaTargetValue,
            AlphaTransitionSpec.instance.invoke(transition.segment, p2, 0),
            VectorConverters.floatConverter,
            p2, 196608
        )
        // The same animated scale is used on both axes, so the content shrinks evenly instead of
        // stretching.
        val result = p1.graphicsLayer(
            scaleX = scale.value.toFloat(),
            scaleY = scale.value.toFloat(),
            alpha = alpha.value.toFloat()
        )
        p2.G()
        return result
    }
}
