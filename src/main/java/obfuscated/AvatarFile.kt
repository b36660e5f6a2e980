package obfuscated

/**
 * One stored contract avatar: the file's last change, its name without the extension (the msisdn)
 * and its absolute path.
 */
data class AvatarFile(
    val lastModified: Long,
    val name: String,
    val path: String,
)
