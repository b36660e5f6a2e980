/*
 * Comparable whose compareTo casts its argument and then always returns 0, so any two instances
 * compare as equal.
 */
package obfuscated;

import java.util.LinkedHashMap;

class ComparableStub implements Comparable {
    public ComparableStub() {
        new LinkedHashMap<>();
    }

    @Override
    public final int compareTo(Object o) {
        ((ComparableStub) o).getClass();
        return Float.compare(0f, 0f);
    }
}
