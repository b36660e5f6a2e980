package obfuscated

/**
 * Has no members; only its marker annotations apply.
 * Internal type placeholder.
 */
@AnnotationD
@DataClassAnnotation
@GeneratedMarker
class Placeholder7 {
}
