/*
 * A two-way converter whose two directions are FactoryDispatcher instances, one built with 7 and
 * the other with 8.
 */
package obfuscated

internal object SpecTransitionFactory : TwoWayConverter<AnimationData, At> {
    override fun a(): (AnimationData) -> At = FactoryDispatcher(7)

    override fun b(): (At) -> AnimationData = FactoryDispatcher(8)
}
