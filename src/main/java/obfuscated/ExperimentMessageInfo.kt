/*
 * Pairs a message id with an experiment value. Equality and hashing use only messageId, so two
 * instances with different experiments still compare equal.
 */
package obfuscated

@Keep2
class ExperimentMessageInfo(
    @JvmField val messageId: String,
    @JvmField val experiment: FieldValue,
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ExperimentMessageInfo::class.java != other?.javaClass) return false

        other as ExperimentMessageInfo

        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        return messageId.hashCode()
    }
}
