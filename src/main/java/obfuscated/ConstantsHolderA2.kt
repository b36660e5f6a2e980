/*
 * Empty class marked with AnnotationD; it declares no members at all.
 */
package obfuscated

@AnnotationD
class ConstantsHolderA2
