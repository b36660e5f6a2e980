/*
 * Declares an empty singleton object carrying only the SingletonAnnotation marker.
 */
package obfuscated

@SingletonAnnotation
object ConstantsHolder2 {
}
