/*
 * Singleton holding one MainDispatcher, created when the object is first accessed.
 */
package obfuscated

@DataClassAnnotation
object Dispatchers2 {

    val mainDispatcher = MainDispatcher()
}
