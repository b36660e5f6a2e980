/*
 * Declares an empty class with no members, fields or behaviour.
 */
package obfuscated

class EmptyHolder410
