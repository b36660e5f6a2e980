/*
 * Empty class with no members; it carries only GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
public class ReservedSlotG9 {
}
