package obfuscated

/**
 * Has no members; only its marker annotations apply.
 * Internal type placeholder.
 */
@AnnotationD
@DataClassAnnotation
@GeneratedMarker
@TypeMarker
class Placeholder9 {
}
