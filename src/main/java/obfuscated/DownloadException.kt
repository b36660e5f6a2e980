/*
 * Exception with a message and an optional cause, and value equality over both: two instances with
 * equal msg and equal cause compare equal and hash alike.
 */
package obfuscated

/**
 * Something went wrong while downloading.
 */
@ValueTag
class DownloadException(
    override val cause: Exception?,
    private val msg: String,
) : Exception(msg, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadException) return false
        if (msg != other.msg) return false
        if (cause != other.cause) return false
        return true
    }

    /**
     * Example: msg "a" with a null cause hashes to "a".hashCode() * 31 + 0.
     */
    override fun hashCode(): Int =
        msg.hashCode() * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "DownloadException(msg=$msg, cause=$cause)"
}
