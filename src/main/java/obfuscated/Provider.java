/*
 * Adds to BaseInterface a single accessor that returns a Router.
 */
package obfuscated;

public interface Provider extends BaseInterface {
    Router getRouter();
}
