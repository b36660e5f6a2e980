/*
 * Holds one SharedHelper, created when the object is first accessed.
 */
package obfuscated

@DataClassAnnotation
object SharedInstances2 {
    val sharedHelper: SharedHelper = SharedHelper()
}
