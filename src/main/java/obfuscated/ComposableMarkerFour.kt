/*
 * Declares an empty class that carries no members or logic.
 */
package obfuscated

class ComposableMarkerFour
