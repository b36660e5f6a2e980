/*
 * Declares an empty class with no members, marked only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ToastHostHolder
