/*
 * An empty class marked @Retained; it declares no members or behavior.
 */
package obfuscated

@Retained
class ReservedStubW5 {}
