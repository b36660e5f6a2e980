/*
 * Holds four edge values, all fixed at 0f, with field-by-field equality, a mixed hash and a
 * readable text form built through helper objects.
 */
package obfuscated

@ImmutableType
public class DelegateRect {
    @JvmField
    public val left: Float = 0f

    @JvmField
    public val top: Float = 0f

    @JvmField
    public val right: Float = 0f

    @JvmField
    public val bottom: Float = 0f

    /**
     * Two instances are equal when every edge matches under Dimension.areEqual, checked left, top,
     * right, then bottom, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DelegateRect) {
            return false
        }
        if (!Dimension.areEqual(left, other.left)) {
            return false
        }
        if (!Dimension.areEqual(top, other.top)) {
            return false
        }
        if (!Dimension.areEqual(right, other.right)) {
            return false
        }
        if (!Dimension.areEqual(bottom, other.bottom)) {
            return false
        }
        return true
    }

    /**
     * Starts from left's hash times 31, folds in top and then right through HashMixer.mix with 31
     * passed each time, then adds bottom's hash.
     */
    override fun hashCode(): Int {
        val partial = HashMixer.mix(HashMixer.mix(left.hashCode() * 31, 31, top), 31, right)
        return bottom.hashCode() + partial
    }

    override fun toString(): String {
        val builder = StringBuilder("DelegateRect(left=")
        // Each appendDimension call receives a value together with the label of the following
        // field, so bottom, which has no label after it, is formatted and appended by hand before
        // the closing parenthesis.
        TextAppender.appendDimension(left, ", top=", builder)
        TextAppender.appendDimension(top, ", right=", builder)
        TextAppender.appendDimension(right, ", bottom=", builder)
        return builder.append(Dimension.format(bottom)).append(')').toString()
    }

    public companion object {
        init {
            // An instance is created once when the class is loaded
            DelegateRect()
        }
    }
}
