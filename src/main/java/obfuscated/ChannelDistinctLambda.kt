package obfuscated

/**
 * Key selector of the channel `distinct` operator: every element is its own key.
 */
internal val channelDistinctKeySelector: suspend (Any?) -> Any? = { it }
