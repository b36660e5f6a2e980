/*
 * Enum with two constants naming the top and bottom vertical edges.
 */
package obfuscated

public enum class VerticalEdge {

    Top,
    Bottom;

}
