/*
 * An empty class with no annotation, members, constructor arguments or behavior.
 */
package obfuscated

class ReservedStubY1 {}
