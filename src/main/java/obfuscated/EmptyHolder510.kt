/*
 * Declares an empty class that has no members, fields or behaviour.
 */
package obfuscated

class EmptyHolder510
