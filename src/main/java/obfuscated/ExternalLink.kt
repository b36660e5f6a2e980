package obfuscated

/**
 * Where a link falls back to when it can't be opened as given: its urls in order, and the text
 * naming it.
 */
data class ExternalLink(val urls: List<String>, val text: String)
