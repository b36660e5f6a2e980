/*
 * Pairs a required contact id with an optional named user id. Equality and hashing cover both
 * fields, and a null namedUserId hashes as 0.
 */
package obfuscated

@RetainedModel
public class StableContactInfo(@JvmField public val contactId: String, @JvmField public val namedUserId: String?) {
    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other is StableContactInfo) && (contactId == other.contactId) && (namedUserId == other.namedUserId))
    }

    override fun hashCode(): Int {
        return 31 * contactId.hashCode() + (namedUserId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StableContactInfo(contactId=$contactId, namedUserId=$namedUserId)"
    }
}
