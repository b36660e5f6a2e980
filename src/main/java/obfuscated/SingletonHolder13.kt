/*
 * Declares three nested singleton objects, each marked with AnnotationC, none with members.
 */
package obfuscated

@AnnotationC
object SingletonHolder13 {
    @AnnotationC
    object Holder {
        @AnnotationC
        object DeepHolder
    }
}
