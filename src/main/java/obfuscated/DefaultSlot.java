/*
 * Empty class that implements SlotMarker and adds no state or behaviour.
 */
package obfuscated;

public class DefaultSlot implements SlotMarker {
}
