/*
 * Declares a plain class with no annotations and no members.
 */
package obfuscated

public class PlainHolderR4
