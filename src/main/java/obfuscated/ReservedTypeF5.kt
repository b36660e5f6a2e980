/*
 * Declares ReservedTypeF5 as an empty public class without members.
 */
package obfuscated

public class ReservedTypeF5
