/*
 * Picks the Float animation spec for an animated content change between XH8 states. It uses one
 * spec when b() is Off, another when d() is Off, and a third otherwise.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

private object SliderAnimationSpecProvider : Function3<RP8.b<XH8>, Composer, Int, BS2<Float>> {
    public override operator fun invoke(
        `$this$AnimatedContent`: RP8.b<XH8>,
        composer: Composer,
        `$noName_1`: Int
    ): BS2<Float> {
        composer.O(-1707702900)
        val o3: BS2<Float>
        // Checked first, so when both b() and d() are Off this branch wins.
        if (`$this$AnimatedContent`.b() === XH8.Off) {
            o3 = st.e(100, 0, null, 6)
        } else if (`$this$AnimatedContent`.d() === XH8.Off) {
            o3 = hP7(100)
        } else {
            o3 = st.d(0.0f, null, 7)
        }
        composer.G()
        return o3
    }
}
