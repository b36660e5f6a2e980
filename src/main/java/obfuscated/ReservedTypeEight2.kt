/*
 * Declares ReservedTypeEight2 as an empty public class without members.
 */
package obfuscated

public class ReservedTypeEight2
