/*
 * Declares an empty class that has no members or behaviour.
 */
package obfuscated

class GeneratedMarkerHolder0
