/*
 * Namespaces seven empty nested objects, GroupA to GroupG, each marked AnnotationC and holding
 * nothing.
 */
package obfuscated

@AnnotationC

object ConstantHolder5 {
    @AnnotationC
    object GroupA
    @AnnotationC
    object GroupB
    @AnnotationC
    object GroupC
    @AnnotationC
    object GroupD
    @AnnotationC
    object GroupE
    @AnnotationC
    object GroupF
    @AnnotationC
    object GroupG
}
