/*
 * Declares an empty public class with no annotations or members.
 */
package obfuscated

public class ReservedStubFive3
