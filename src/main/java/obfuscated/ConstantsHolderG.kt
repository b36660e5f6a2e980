/*
 * Empty class marked with AnnotationD, with no fields or methods.
 */
package obfuscated

@AnnotationD
class ConstantsHolderG
