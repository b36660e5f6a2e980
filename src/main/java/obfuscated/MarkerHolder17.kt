/*
 * Empty class with no members, state or behavior.
 */
package obfuscated

class MarkerHolder17
