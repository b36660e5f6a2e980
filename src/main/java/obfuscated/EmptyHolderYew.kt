/*
 * Declares an empty class marked ClassMarker that holds no state.
 */
package obfuscated

@ClassMarker class EmptyHolderYew
