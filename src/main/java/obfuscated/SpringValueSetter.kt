/*
 * A shared setter that stores a float into a DrawNode, marks it dirty and then calls invalidate,
 * so invalidation runs with the new value already in place.
 */
package obfuscated

internal class SpringValueSetter : ArityLambda<Unit>(2), TwoArgFunction<DrawNode, Float, Unit> {
    override fun invoke(p0: DrawNode, p1: Float) {
        p0.value = p1
        p0.dirty = true
        p0.invalidate()
    }

    companion object {
        @JvmField
        val INSTANCE = SpringValueSetter()
    }
}
