/*
 * An empty target list and source-only retention, so it never reaches compiled output.
 */
package obfuscated

@Target()
@Retention(
    AnnotationRetention.SOURCE
)
@RetentionMarker
@MetaAnnotation
annotation class SourceOnlyMarker
