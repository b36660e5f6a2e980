/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package obfuscated;

public interface Disposable
{
}
