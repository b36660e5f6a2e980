/*
 * An empty generic interface whose type parameter must extend Sd1.
 */
package obfuscated;

public interface BoundComponentContainer<C extends Sd1> {
}
