/*
 * Configures a float keyframes spec: 1800 ms long, value 0 at 333 ms with
 * ColorValue.keyframeEasing, value 1 at 1183 ms.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal object FloatKeyframesInit : Lambda<Unit>(1), Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>): Unit {
        config.durationMillis = 1800
        config.at(0f, 333).easing = ColorValue.keyframeEasing
        config.at(1f, 1183)
        return Unit
    }
}
