/*
 * Class-only annotation stored in compiled output but not visible through reflection, itself
 * carrying three marker annotations.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

@Target(CLASS)
@Retention(BINARY)
@MarkerB()
@MetaAnnotation()
@MarkerD()
public annotation class TypeMarker6()
