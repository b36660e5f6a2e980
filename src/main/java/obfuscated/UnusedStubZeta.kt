/*
 * Empty class with no members, fields or behavior, only a type.
 */
package obfuscated

class UnusedStubZeta
