/*
 * Declares an empty public class with no members.
 */
package obfuscated

public class PlaceholderStub2 {

}
