/*
 * Declares a documented annotation whose retention is binary, not runtime.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@DocumentationMarker
@PreviewOnly
@TargetMarker
public annotation class DocumentedRetentionMarker
