/*
 * Generic interface annotated Keep2 that declares no methods, so implementing it adds only the
 * type.
 */
package obfuscated;

@Keep2
public interface ValueCallback<T> {
}
