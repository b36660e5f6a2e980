/*
 * Declares an empty class, marked only with the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class LegacyStub
