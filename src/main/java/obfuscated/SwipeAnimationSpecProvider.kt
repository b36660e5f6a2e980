/*
 * Chooses the spec from transition.c(false, true). When true, it uses rV8 with 150 and 100;
 * otherwise it uses st.e with 100 and 0. Both use Um2.d.
 */
package obfuscated

import androidx.compose.runtime.Composer

private object SwipeAnimationSpecProvider :
    Function3<RP8.b<Boolean>, Composer, Int, BS2<aY0>> {
    override fun invoke(
        transition: RP8.b<Boolean>,
        composer: Composer,
        changed: Int
    ): BS2<aY0> {
        composer.O(297582231)
        val spec: BS2<aY0> = if (transition.c(false, true)) {
            rV8<aY0>(150, 100, Um2.d)
        } else {
            st.e(100, 0, Um2.d, 2)
        }
        composer.G()
        return spec
    }
}
