/*
 * Declares an empty public class with no annotation or members.
 */
package obfuscated

public class PreviewFixtures
