/*
 * Declares an empty public class marked only with StubHolder.
 */
package obfuscated

@StubHolder
public class StubHolderB
