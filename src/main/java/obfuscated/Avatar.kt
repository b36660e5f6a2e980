/*
 * Immutable value holding an identifier, a file path and a last-edited timestamp, with equality,
 * hashing and text form written out by hand over all three fields.
 */
package obfuscated

@DataClassAnnotation
class Avatar(val lastEdited: Long, val identifier: String, val filePath: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Avatar) return false
        val hu: Avatar = other
        if (identifier != hu.identifier) return false
        if (filePath != hu.filePath) return false
        return lastEdited == hu.lastEdited
    }

    override fun hashCode(): Int {
        // Built only from the three fields that equals compares, so Avatars that are equal always
        // hash alike.
        return HashUtils2.combineStringHash(identifier.hashCode() * 31, 31, filePath) + lastEdited.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("Avatar(identifier=").append(identifier).append(", filePath=").append(filePath)
            .append(", lastEdited=")
        return CommonUtils.appendLongAndClose(lastEdited, ")", builder)
    }
}
