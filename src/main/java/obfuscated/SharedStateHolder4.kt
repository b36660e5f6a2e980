/*
 * Singleton holding one SharedStateStore, created when the object initializes and exposed as a
 * static field.
 */
package obfuscated

object SharedStateHolder4 {
    @JvmField
    val instance: SharedStateStore = SharedStateStore()
}
