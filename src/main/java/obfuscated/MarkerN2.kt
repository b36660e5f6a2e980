/*
 * Declares MarkerN2, an empty class with no members, annotated InternalApi.
 */
package obfuscated

@InternalApi
class MarkerN2
