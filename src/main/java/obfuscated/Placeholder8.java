/*
 * Empty class carrying two marker annotations and no members.
 */
package obfuscated;

@TypeMarker
@Keep2
public class Placeholder8 {}
