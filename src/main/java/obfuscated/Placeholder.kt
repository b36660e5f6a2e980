package obfuscated

/**
 * Open with no members, so subclasses inherit nothing from it.
 * Has no members or state.
 */
internal open class Placeholder
