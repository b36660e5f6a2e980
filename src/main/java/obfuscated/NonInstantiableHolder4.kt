/*
 * Singleton whose first access builds a MutationQueue and discards it.
 */
package obfuscated

@DataClassAnnotation
object NonInstantiableHolder4 {
    init {
        MutationQueue()
    }
}
