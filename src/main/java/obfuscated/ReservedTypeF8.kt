/*
 * Declares ReservedTypeF8 as an empty public class without members.
 */
package obfuscated

public class ReservedTypeF8
