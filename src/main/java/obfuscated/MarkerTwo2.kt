/*
 * Empty class carrying only the StubClass annotation, with no members.
 */
package obfuscated

@StubClass
public class MarkerTwo2
