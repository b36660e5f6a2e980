/*
 * Declares PasswordState, an empty class with no members or constructor parameters.
 */
package obfuscated

class PasswordState
