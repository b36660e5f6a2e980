/*
 * Empty class with no members, annotations or behaviour of its own.
 */
package obfuscated

public class UtilityHolder8
