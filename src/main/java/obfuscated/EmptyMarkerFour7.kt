/*
 * Declares a final class with no members, state or behavior.
 */
package obfuscated

class EmptyMarkerFour7
