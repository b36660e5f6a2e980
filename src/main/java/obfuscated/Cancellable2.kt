/*
 * An interface with a single parameterless cancel operation for implementers to provide.
 */
package obfuscated

public interface Cancellable2 {
    public fun cancel()
}
