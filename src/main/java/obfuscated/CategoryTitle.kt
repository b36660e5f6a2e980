package obfuscated

/**
 * The title of a group of dashboard components in the "add components" sheet.
 */
data class CategoryTitle(val name: String)
