/*
 * Class-only annotation kept in compiled class files but invisible to reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@cU6
@tm8
annotation class FlowMarker
