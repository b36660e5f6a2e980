/*
 * An empty class with no members, constructor parameters or annotations.
 */
package obfuscated

class MarkerClassD1
