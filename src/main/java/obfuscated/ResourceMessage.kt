package obfuscated

/**
 * A weblink tracking event: its name and the details tracked with it (numbered event_detail_1, ...).
 */
data class ResourceMessage(val name: String, val args: List<String>)
