package obfuscated

/**
 * Has no members; only its marker annotations apply.
 */
@AnnotationD
@DataClassAnnotation
@GeneratedMarker
class Placeholder10 {
}
