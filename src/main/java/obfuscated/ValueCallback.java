package obfuscated;

/**
 * Declares no methods. T only parameterizes the type.
 */
@FunctionalInterface
@Keep2
public interface ValueCallback<T> {
}
