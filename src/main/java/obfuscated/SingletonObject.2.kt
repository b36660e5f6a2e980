package obfuscated

/**
 * Object with no members or state; it carries only its annotation.
 */
@SingletonAnnotation
internal object SingletonObject
