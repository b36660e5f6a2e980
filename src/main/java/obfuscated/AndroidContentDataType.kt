/*
 * An AutofillDataType with no state: every instance equals every other one, all share the hash
 * 1.hashCode(), and toString prints androidAutofillType=1.
 */
package obfuscated

@AndroidContentMarker
internal class AndroidContentDataType : AutofillDataType {

    override fun equals(other: Any?): Boolean {
        if (other !is AndroidContentDataType) return false
        return true
    }

    override fun hashCode(): Int = 1.hashCode()

    override fun toString(): String =
        "AndroidContentDataType(" +
            "androidAutofillType=1" +
            ")"
}
