/*
 * Annotated class with an empty body and no members or behavior of its own.
 */
package obfuscated

@GeneratedMarker
public class PreviewHelper {
}
