/*
 * Empty public class with no members, state or behavior of its own.
 */
package obfuscated

public class ReservedHolderFive2
