/*
 * Interface fixing TypedCallback's type argument to CallbackResult; it adds no members of its own.
 */
package obfuscated;

public interface ResultCallback3 extends TypedCallback<CallbackResult> {
}
