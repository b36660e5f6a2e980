/*
 * Annotated empty class with no state or behavior of its own.
 */
package obfuscated

@ClassMarker
class ExtraHolder
