/*
 * Keeps a growable IdentityArrayList of Interval values, created with 0 and a 16-slot null array.
 * Each Interval is a half-open index range whose bounds are checked when it is constructed.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class IntervalHolder {
    val intervals: IdentityArrayList<Interval> = IdentityArrayList<Interval>(0, arrayOfNulls<Interval>(16))

    @GeneratedMarker
    @DataClassAnnotation
    class Interval(val startIndex: Int, val endExclusive: Int) {
        init {
            // A negative start fails at once through Preconditions.fail.
            if (startIndex < 0) {
                Preconditions.fail("negative start index")
            }
            // An empty range such as Interval(3, 3) passes, while Interval(3, 2) fails.
            if (endExclusive < startIndex) {
                Preconditions.fail("end index greater than start")
            }
        }

        // Two intervals are equal exactly when both bounds match. Identity is checked first as a
        // shortcut.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Interval) {
                return false
            }
            if (startIndex != other.startIndex) {
                return false
            }
            return endExclusive == other.endExclusive
        }

        override fun hashCode(): Int {
            // Integer.hashCode returns the int itself, so Interval(2, 5) hashes to 2 * 31 + 5 =
            // 67.
            return Integer.hashCode(startIndex) * 31 + Integer.hashCode(endExclusive)
        }

        override fun toString(): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Interval(start=")
            stringBuilder.append(startIndex)
            stringBuilder.append(", end=")
            // Appends endExclusive and ')' through StringUtil.appendIntAndChar, labelled as end.
            return StringUtil.appendIntAndChar(stringBuilder, endExclusive, ')')
        }
    }
}
