/*
 * Documented, source-only annotation whose empty target list allows no use site.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class InternalMarker3
