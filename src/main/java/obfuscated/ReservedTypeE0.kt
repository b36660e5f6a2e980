/*
 * Declares ReservedTypeE0 as an empty public class without members.
 */
package obfuscated

public class ReservedTypeE0
