/*
 * Chooses a Float spec from the transition's XH8 states: b() at Off gives hP7(0), otherwise d() at
 * Off gives hP7(100), otherwise st.e(100, 0, null, 6).
 */
package obfuscated

import androidx.compose.runtime.Composer

private object ScrollIndicatorSpec : Function3<RP8.b<XH8>, Composer, Int, BS2<Float>> {

    override fun invoke(transition: RP8.b<XH8>, composer: Composer, changed: Int): BS2<Float> {
        composer.O(-1324481169)
        // b() is checked first, so when both states are Off the result is hP7(0).
        val spec: BS2<Float> = when {
            transition.b() == XH8.Off ->
                hP7<Float>(0)

            transition.d() == XH8.Off ->
                hP7<Float>(100)

            else ->
                st.e(100, 0, null, 6)
        }
        composer.G()
        return spec
    }
}
