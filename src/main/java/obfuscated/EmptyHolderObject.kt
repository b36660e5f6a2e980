/*
 * Declares an empty singleton that holds one nested empty singleton.
 */
package obfuscated

@AnnotationC
object EmptyHolderObject {

    @AnnotationC
    object NestedEmptyHolder
}
