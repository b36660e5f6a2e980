/*
 * Declares an empty class with no annotation and no members.
 */
package obfuscated

class MarkerZeroT
