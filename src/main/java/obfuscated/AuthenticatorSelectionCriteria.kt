package obfuscated

@Keep2
class AuthenticatorSelectionCriteria {
    /**
     * hashCode always throws, so instances cannot go into hashed collections.
     */
    override fun hashCode(): Int = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // No fields are compared, so any two instances are equal.
        if (other !is AuthenticatorSelectionCriteria) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "AuthenticatorSelectionCriteria(authenticatorAttachment=null, " +
                "residentKey=null, requireResidentKey=false, userVerification=" +
                "null)"
    }
}
