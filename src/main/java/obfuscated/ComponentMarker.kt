/*
 * Declares an empty annotated class with no members or state.
 */
package obfuscated

@GeneratedMarker
public class ComponentMarker
