/*
 * Abstract generic type over two result types, declaring no members.
 */
package obfuscated;

public abstract class ResultConversion<R extends ApiResult, S extends ApiResult> {
}
