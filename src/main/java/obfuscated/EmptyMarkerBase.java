/*
 * An empty base class that carries only the two annotations shown.
 */
package obfuscated;

@KeepClass
@Keep2
public class EmptyMarkerBase {
}
