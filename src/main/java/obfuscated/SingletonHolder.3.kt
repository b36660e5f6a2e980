package obfuscated

/**
 * Private object with no members, marked only by its annotation.
 */
@SingletonAnnotation
private object SingletonHolder
