/*
 * Treats a Long as packed data. map wraps it as a PackedOffset, applies transform and returns the
 * packed result, and process passes it to action as a PackedVelocity. info is null.
 */
package obfuscated

@SourceMarker
internal class LongPairSource : LongPairSpec {

    override fun map(float: Long, int: Int, transform: Function1<PackedOffset, PackedOffset>): Long =
        transform(PackedOffset(float)).packedValue

    override suspend fun process(long: Long, action: suspend (PackedVelocity) -> Unit) {
        action(PackedVelocity(long))
    }

    override val isActive: Boolean
        get() = throw NullPointerException()

    override val info: PairInfo?
        get() = null

    /**
     * Any two LongPairSource instances compare equal, and the identity check comes first as a
     * shortcut.
     */
    override fun equals(other: Any?) = this === other || other is LongPairSource

    override fun hashCode(): Int {
        false.hashCode()
        false.hashCode()
        throw NullPointerException()
    }

}
