/*
 * A class with no fields whose instances all compare equal, hash by their class, and print with
 * next and list shown as null.
 */
package obfuscated

@RetentionAnnotation
public class EmbeddedDisplayRequestResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmbeddedDisplayRequestResult) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "EmbeddedDisplayRequestResult(next=${null}, list=${null})"
    }
}
