/*
 * Declares an empty public class marked only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class AnnotatedHolderFive {
}
