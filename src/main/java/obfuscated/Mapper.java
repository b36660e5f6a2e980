/*
 * Maps a value supplier to a result; the implementation decides when produce is called.
 */
package obfuscated;

@Stable
public interface Mapper {

    Object map(Supplier supplier);

    public interface Supplier<T> {
        Object produce();
    }
}
