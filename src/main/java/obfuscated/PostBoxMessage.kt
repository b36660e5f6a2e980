/*
 * Holds a post box message's id, optional date and subject, plus a body and attachments that
 * default to empty.
 */
package obfuscated

@ValueMarker
public class PostBoxMessage(
    public val id: String,
    public val date: String?,
    public val subject: String,
    public val body: String = "",
    public val attachments: List<PostBoxAttachment> = emptyList()
) {

    /** An attachment of a message as the detail shows it: its id, file name and size text. */
    public data class PostBoxAttachment(
        public val id: String,
        public val name: String,
        public val size: String
    )

    /**
     * The text shows only id, date and subject and leaves out the body and attachments.
     */
    override fun toString(): String {
        val sb = StringBuilder("PostBoxMessage(id=")
        sb.append(id)
        sb.append(", date=")
        sb.append(date)
        sb.append(", subject=")
        sb.append(subject)
        sb.append(")")
        return sb.toString()
    }

    /**
     * Hashes id, then date (0 when null), then subject with multiplier 31, the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        val multiplier = 31

        var result = id.hashCode()
        result = multiplier * result + (date?.hashCode() ?: 0)
        result = multiplier * result + subject.hashCode()

        return result
    }

    /**
     * Compares only id, date and subject, so two messages with matching headers but different
     * bodies or attachments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PostBoxMessage) {
            return false
        }

        val that = other

        if (id != that.id) {
            return false
        }

        if (date != that.date) {
            return false
        }

        return subject == that.subject
    }
}
