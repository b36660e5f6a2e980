package obfuscated

/**
 * The only instance, with no members; it carries just its annotations.
 */
@AnnotationI
@AnnotationC
public object SingletonObject
