package obfuscated

/**
 * Open and empty, so subclasses inherit no state or behaviour.
 */
@MarkerAnnotation
internal open class PlainHolder4
