/*
 * Holds one shared default ComponentStyle instance, created when the object is first accessed.
 */
package obfuscated

@AnnotationC
object ComponentDefaults4 {
    val defaultStyle = ComponentStyle()
}
