/*
 * Declares an empty class carrying the ClassMarker annotation, with no members.
 */
package obfuscated

@ClassMarker
class RecommendationMarker
