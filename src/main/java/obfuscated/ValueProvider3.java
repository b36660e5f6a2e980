/*
 * Interface extending ValueSupplier with one extra method that returns the source as a Name.
 */
package obfuscated;

public interface ValueProvider3 extends ValueSupplier {
    Name getSource();
}
