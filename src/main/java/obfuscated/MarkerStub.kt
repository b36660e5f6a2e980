/*
 * Declares an empty class whose only content is its two annotations.
 */
package obfuscated

@ClassMarker
@StableMarker
class MarkerStub
