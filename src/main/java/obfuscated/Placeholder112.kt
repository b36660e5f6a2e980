/*
 * Empty class carrying only the ClassMarker annotation, with no members or behaviour.
 */
package obfuscated

@ClassMarker
class Placeholder112
