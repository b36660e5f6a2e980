/*
 * Declares a Contract implementation with no members except an empty companion object.
 */
package obfuscated

@AnnotationD
@AnnotationC
class EmptyCompanionHolder : Contract {
    companion object
}
