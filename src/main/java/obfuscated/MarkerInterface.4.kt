package obfuscated

/**
 * Has no members, so any class may implement it without adding behaviour.
 */
interface MarkerInterface
