package obfuscated

@ElementMarker
internal class EmptyState protected constructor() : StateSourceBase(null), StateSource {

    override fun update(target: StateTarget) {
        throw NullPointerException()
    }

    override fun equals(other: Any?) = other is EmptyState

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
