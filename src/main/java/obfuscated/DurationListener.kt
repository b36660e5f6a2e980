/*
 * Listener contract for receiving a duration as a long value.
 */
package obfuscated

public interface DurationListener : ListenerBase {
  public fun setDuration(duration: Long)
}
