/*
 * A state source built with a null base argument. All its instances compare equal and share a hash
 * taken from the class.
 */
package obfuscated

@ElementMarker
internal class EmptyStateSource protected constructor() : StateSourceBase(null), StateSource {

    override fun update(target: StateTarget) {
        throw NullPointerException()
    }

    override fun equals(other: Any?) = other is EmptyStateSource

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
