/*
 * Value type wrapping a tag string. Equality and hash code depend only on the tag, so two
 * instances with the same tag work as the same map key.
 */
package obfuscated

public class StringAnnotation2(public val tag: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StringAnnotation2) {
            return false
        }
        if (this.tag != other.tag) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.tag.hashCode()
    }

    override fun toString(): String {
        return "StringAnnotation(tag=" + this.tag + ")"
    }
}
