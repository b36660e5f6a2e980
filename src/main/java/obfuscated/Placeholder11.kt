package obfuscated

/**
 * Has no members; only its marker annotations apply.
 */
@AnnotationD
@GeneratedMarker
class Placeholder11 {
}
