package obfuscated

/**
 * Internal class without members, annotated with DataClassAnnotation alone.
 */
@DataClassAnnotation
internal class Placeholder27
