/*
 * Listener subtype that adds no members to the interface it extends.
 */
package obfuscated;

public interface ContentSlot3 extends Listeners.Listener {
}
