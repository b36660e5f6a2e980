/*
 * Declares an empty public class tagged with TypeMarker, with no members.
 */
package obfuscated

@TypeMarker
public class EmptyStubTheta
