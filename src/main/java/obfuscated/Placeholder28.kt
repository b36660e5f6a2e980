package obfuscated

/**
 * Has no members or body; only its marker annotations are attached.
 */
@ClassMarker
@DataClassAnnotation
class Placeholder28
