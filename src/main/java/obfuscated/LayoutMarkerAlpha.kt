/*
 * Empty marker class with no fields, methods or behavior.
 */
package obfuscated

@GeneratedC
public class LayoutMarkerAlpha {
}
