/*
 * Value type with no fields, so any instance equals any other. Its toString always reports fixed
 * null or false values for the four properties.
 */
package obfuscated

@Keep2
class AuthenticatorSelectionCriteria {
    /**
     * Any two instances are equal, so they share one hash.
     */
    override fun hashCode(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatorSelectionCriteria) {
            return false
        }

        // There are no fields to compare, so every instance of this type is equal.
        return true
    }

    override fun toString(): String {
        return "AuthenticatorSelectionCriteria(authenticatorAttachment=null, " +
                "residentKey=null, requireResidentKey=false, userVerification=" +
                "null)"
    }
}
