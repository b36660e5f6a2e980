/*
 * Annotated class declared without a body, so it has no members or behavior.
 */
package obfuscated

@GeneratedMarker
public class PreviewMarker5
