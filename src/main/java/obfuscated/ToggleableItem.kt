/*
 * Interface for an item with a read-only name and a mutable enabled flag.
 */
package obfuscated

public interface ToggleableItem {
  public val name: String

  public var isEnabled: Boolean
}
