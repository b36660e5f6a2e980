/*
 * Generic interface declaring no methods, marked with the Keep2 annotation.
 */
package obfuscated;

@Keep2
public interface TypedMarker6<S> {

}
