/*
 * Picks a transition spec for a boolean segment: rV8(150, 100, Um2.d) when segment.c(false, true)
 * holds, otherwise st.e(100, 0, Um2.d, 2).
 */
package obfuscated

import androidx.compose.runtime.Composable

private object BooleanTransitionSpecProvider1 {
    @Composable operator fun invoke(
        segment: RP8.b<Boolean>
    ): BS2<aY0> {
        val spec: BS2<aY0> = if (segment.c(false, true)) {
            val easings = Um2
            rV8(150, 100, easings.d)
        } else st.e(100, 0, Um2.d, 2)
        return spec

    }
}
