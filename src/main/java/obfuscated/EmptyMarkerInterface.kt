/*
 * Declares an empty interface, so implementing it adds no members.
 */
package obfuscated

public interface EmptyMarkerInterface {
}
