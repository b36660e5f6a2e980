/*
 * Defines an exception whose equality, hash and string form depend only on msg. Two instances with
 * the same message therefore compare equal, whatever their stack traces.
 */
package obfuscated

@YX7
public class OpenOrShareFileException(
    @field:wr5
    private val msg: String,
) : Exception(msg) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenOrShareFileException) return false

        return msg == other.msg
    }

    override fun hashCode(): Int {
        return msg.hashCode()
    }

    override fun toString(): String {
        // Joins the prefix, the message and a closing parenthesis through HashCombiner.B.
        return HashCombiner.B("OpenOrShareFileException(msg=", msg, ")")
    }
}
