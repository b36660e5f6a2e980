/*
 * Declares an empty class with no members, fields or behavior.
 */
package obfuscated

class UnusedHolder2
