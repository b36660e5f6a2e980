/*
 * Declares only type parameters for an input, a result and a Throwable type. It has no methods.
 */
package obfuscated;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
}
