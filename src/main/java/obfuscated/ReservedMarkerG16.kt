/*
 * Declares an empty class with no members, state or behavior.
 */
package obfuscated

@InferredStability
class ReservedMarkerG16
