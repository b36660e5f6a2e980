/*
 * Builds the shimmer modifier for one composition pass. It takes a ShimmerState from
 * LocalShimmerState or creates a local animated one, decodes a skeleton bitmap only while visible,
 * and attaches a ShimmerDrawModifier after TT0.a(modifier, shape). On both branches each
 * composer.O call is balanced by a later composer.G, so steps must be added or moved as matched
 * pairs.
 */
package obfuscated

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import de.talvovio.meincongstar.R

/** Factory of a composed modifier that clips to [shape] and draws the shimmer on top. */
@AnnotationD
internal class ShimmerModifier(
    val visible: Boolean,
    val shape: Gv7,
    val shimmerColors: List<*>,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.O(-579660533)
        composer.O(-1936516023)
        composer.O(-406287589)
        // The cast allows null, so a missing value leads into the local branch below instead of
        // failing here.
        var state = composer.Q(LocalShimmerState) as ShimmerState?
        if (state == null) {
            // No shimmer state provided from above: animate a local one
            composer.O(-158809200)
            val infiniteTransition = fP3.c("rememberInfiniteTransition", composer, 0)
            val extent = ShimmerMetrics.extent
            val crossExtent = ShimmerMetrics.crossExtent
            // Each offset packs the raw bits of its x and y floats into one Long
            val start = (extent.toRawBits().toLong() shl 32) or (crossExtent.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (extent.toRawBits().toLong() and 0xffffffffL)
            val progress = fP3.a(
                infiniteTransition,
                1.0f,
                st.a(st.e(1800, 0, Um2.d, 2), gN6.Restart, 0L, 4),
                "shimmerTransitionState",
                composer,
                29112,
                0
            )
            composer.O(622244902)
            var remembered = composer.h()
            // A ShimmerState is built only when composer.h() returns Composer.a.b; any other
            // result is cast and reused, so later passes keep the first state.
            if (remembered === Composer.a.b) {
                val created = ShimmerState(progress, start, end)
                composer.H(created)
                remembered = created
            }
            state = remembered as ShimmerState
            composer.G()
            composer.G()
        }
        composer.G()
        composer.G()
        composer.O(-1936513301)
        // While visible is true, the bitmap is decoded as ARGB_8888 on every pass; otherwise it is
        // null.
        val skeletonImage = if (visible) {
            val resources = (composer.Q(AndroidCompositionLocals_androidKt.b_4) as Context).resources
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_skeleton_grid, options)
            un(bitmap)
        } else {
            null
        }
        composer.G()
        composer.O(-1936500014)
        // Remembered until colors, state or visible change; the skeleton image follows visible.
        val drawChanged = composer.e(visible) or composer.N(shimmerColors) or composer.N(state)
        var drawModifier = composer.h()
        // Kotlin's or does not short-circuit, so all three composer checks run on every pass.
        // skeletonImage is not among the checked values, so a freshly decoded bitmap reaches the
        // draw modifier only when a rebuild happens.
        if (drawChanged || drawModifier === Composer.a.b) {
            drawModifier = ShimmerDrawModifier(shimmerColors, state, visible, skeletonImage)
            composer.H(drawModifier)
        }
        composer.G()
        val shimmerModifier = TT0.a(modifier, shape).W(drawModifier as ShimmerDrawModifier)
        composer.G()
        return shimmerModifier
    }
}
