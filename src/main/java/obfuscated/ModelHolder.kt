/*
 * Declares an empty class marked only with the RuntimeMarker annotation.
 */
package obfuscated

@RuntimeMarker
class ModelHolder
