/*
 * Annotation that bundles three other annotations on classes and functions.
 */
package obfuscated

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@MidiKotlinAdapter
@TagProvider
@DefaultModifierBuilder
annotation class ProductPreviewAnnotation
