package obfuscated

/**
 * Open with no members, so subclasses inherit nothing from it.
 */
internal open class Placeholder
