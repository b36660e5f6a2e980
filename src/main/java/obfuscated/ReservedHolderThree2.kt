/*
 * Public class without members, holding no state and doing nothing.
 */
package obfuscated

public class ReservedHolderThree2
