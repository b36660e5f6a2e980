/*
 * An empty ClassMarker-annotated class with no members, state or behavior.
 */
package obfuscated

@ClassMarker
class EmptyPlaceholderB3
