/*
 * A class without members or state, marked only with AnnotationD.
 */
package obfuscated

@AnnotationD



class EmptyHolderSix2
