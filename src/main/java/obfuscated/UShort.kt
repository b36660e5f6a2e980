/*
 * Wraps a Short and reads its bits as an unsigned value from 0 to 65535. Ordering and toString
 * mask with 0xFFFF, so a raw -1 compares above 1 and prints "65535". Equality and hashCode use the
 * raw Short, which agrees with that ordering because the masking maps each raw value to a distinct
 * unsigned one.
 */
package obfuscated

@UnsignedTypeMarker
@ScreenTestMarker
@ValueClassMarker
class UShort(val value: Short) : Comparable<UShort> {
    override fun compareTo(other: UShort): Int {
        return Integer.compare(value.toInt() and 0xFFFF, other.value.toInt() and 0xFFFF)
    }

    override fun equals(other: Any?): Boolean {
        if (other is UShort) {
            if (value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return (value.toInt() and 0xFFFF).toString()
    }

    companion object
}
