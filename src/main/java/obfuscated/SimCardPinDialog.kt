/*
 * Empty class with no members; it only carries the AnnotationD annotation.
 */
package obfuscated

@AnnotationD
class SimCardPinDialog
