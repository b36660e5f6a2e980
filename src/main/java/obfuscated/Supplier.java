/*
 * Single-method source whose get returns Object rather than the declared T.
 */
package obfuscated;

public interface Supplier<T> {

    public Object get();
}
