/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package obfuscated

class ComposableHolder2
