package obfuscated

/**
 * Internal and open with no members; only AnnotationD applies.
 */
@AnnotationD
internal open class Placeholder3 {
}
