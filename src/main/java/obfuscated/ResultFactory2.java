/*
 * Single-method factory that turns a FactoryRequest into an XR0.
 */
package obfuscated;

public interface ResultFactory2 {
    XR0 create(FactoryRequest request);
}
