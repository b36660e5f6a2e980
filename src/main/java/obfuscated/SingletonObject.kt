package obfuscated

/**
 * The only instance, with no members; it carries just its annotations.
 * Object with no members or state; it carries only its annotations.
 */
@AnnotationI
@AnnotationC
@SingletonAnnotation
public object SingletonObject
