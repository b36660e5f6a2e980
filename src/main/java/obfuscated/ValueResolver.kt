package obfuscated

/**
 * Resolves a value from a Compose runtime object.
 */
public interface ValueResolver<out T> {
  /**
   * Implementations read their value from the given runtime object each call.
   */
  public fun resolve(source: androidx.compose.runtime.u): T
}
