/*
 * A ChildHandle whose equals requires the other object to be a ZeroValueHolder and three zero-pair
 * packedEquals checks to pass.
 */
package obfuscated

@ReservedAnnotation
internal class ZeroValueHolder : ChildHandle {
    override fun equals(other: Any?) =
        other === this ||
                other is ZeroValueHolder &&
                PackedEntryModel.packedEquals(0L, 0L) &&
                PackedEntryModel.packedEquals(0L, 0L) &&
                PackedEntryModel.packedEquals(0L, 0L)

    /**
     * Starts at 0L.hashCode(), which is 0, and 31*0+0 stays 0, so every instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0L.hashCode()
        result = 31 * result + 0L.hashCode()
        result = 31 * result + 0L.hashCode()
        return result
    }
}
