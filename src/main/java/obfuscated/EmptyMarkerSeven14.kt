/*
 * Declares an empty public class with no members, supertypes or annotations.
 */
package obfuscated

public class EmptyMarkerSeven14
