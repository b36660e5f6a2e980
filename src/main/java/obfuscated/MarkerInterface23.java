/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package obfuscated;

public interface MarkerInterface23 {
}
