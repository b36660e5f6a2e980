package obfuscated

/**
 * Has no members; only the AnnotationD marker applies.
 */
@AnnotationD
class Placeholder4 {
}
