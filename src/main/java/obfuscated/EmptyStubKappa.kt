/*
 * Declares an empty public class with no annotations, members or state.
 */
package obfuscated

public class EmptyStubKappa
