/*
 * Sets the builder's a to 1800, calls a(0f, 1000) and sets keyframeEasing on its result, then
 * calls a(1f, 1567).
 */
package obfuscated

// Objects

object KeyframeConfigurator: (ua4.b<Float>) -> Unit {
    override fun invoke(animationBuilder: ua4.b<Float>) {
        animationBuilder.a = 1800
        animationBuilder.a(0f, 1000).b = keyframeEasing
        animationBuilder.a(1f, 1567)
    }
}
