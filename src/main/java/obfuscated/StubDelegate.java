/*
 * EntryCollection subclass whose name is null and whose size is defined as the count at index 0.
 */
package obfuscated;

public class StubDelegate extends EntryCollection {

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final int countAt(int i) {
        throw null;
    }

    @Override
    public final int getSize() {
        return countAt(0);
    }
}
