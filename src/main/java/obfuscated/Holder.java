/*
 * Empty class marked with two annotations and declaring no members.
 */
package obfuscated;

@ApiMarker
@ModelMarker
public class Holder {
}
