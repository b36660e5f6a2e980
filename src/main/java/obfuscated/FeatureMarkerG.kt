/*
 * Declares an empty class with no properties and a no-argument constructor.
 */
package obfuscated

class FeatureMarkerG(
)
