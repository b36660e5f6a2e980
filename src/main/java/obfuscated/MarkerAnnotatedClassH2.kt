package obfuscated

/**
 * Empty class with no members; it carries only the Keep2 annotation.
 */
@Keep2
class MarkerAnnotatedClassH2
