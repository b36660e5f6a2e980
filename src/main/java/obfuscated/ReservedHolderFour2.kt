/*
 * Public class with no members; it carries no state or behavior.
 */
package obfuscated

public class ReservedHolderFour2
