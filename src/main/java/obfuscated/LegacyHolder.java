/*
 * An empty public class marked deprecated, with no fields or methods.
 */
package obfuscated;

@Deprecated
public class LegacyHolder {
}
