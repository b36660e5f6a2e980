package obfuscated

/**
 * Open and empty, so subclasses inherit no state or behaviour.
 * Empty class with no members or state.
 */
@MarkerAnnotation
internal open class PlainHolder4
