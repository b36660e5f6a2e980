/*
 * Declares a class with no members, parameters or declared supertype.
 */
package obfuscated

class EmptyHolder57
