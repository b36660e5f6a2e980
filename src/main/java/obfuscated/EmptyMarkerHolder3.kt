/*
 * Declares a class with no members, fields or behavior.
 */
package obfuscated

class EmptyMarkerHolder3
