/*
 * Supplies a fixed error message for a failed write of cached asset metadata.
 */
package obfuscated

internal object CacheWriteErrorMessage : Function0<String> {
  override fun invoke(): String = "Failed to write cached asset metadata!"
}
