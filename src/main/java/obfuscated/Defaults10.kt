/*
 * Declares an empty class with no members, parameters or behavior.
 */
package obfuscated

class Defaults10
