/*
 * Binary-retained annotation whose empty target list permits no declaration sites.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target()
@MustBeDocumented
@MarkerA
@MarkerB
@MetaAnnotation
annotation class MarkerAnnotation5
