/*
 * Wraps a FieldValue as JSON content, returning it unchanged and basing equality, hashing and text
 * output on it.
 */
package obfuscated

class CustomContent(private val content: FieldValue) : JsonContent {
    override fun toJsonValue(): FieldValue = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance is never equal even with the same
        // content.
        if (CustomContent::class.java != other?.javaClass) return false
        other as CustomContent
        return content == other.content
    }

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String = content.toJsonString(false)

    companion object
}
