/*
 * Private empty object that carries only the ObjectMarker annotation.
 */
package obfuscated

@ObjectMarker
private object UtilityHolder22
