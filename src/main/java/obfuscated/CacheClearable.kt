package obfuscated

/** A repository whose cached message responses can be dropped, so the next request goes to the server. */
interface CacheClearable {
    fun clearMessageCache()
}
