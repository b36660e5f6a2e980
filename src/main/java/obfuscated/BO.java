/*
 * Immutable S67 value that pairs a clock (mU0) with a map of values, and both must be non-null at
 * construction. Equality and hashing go by content, and it equals any S67 whose accessors return
 * an equal clock and map.
 */
package obfuscated;

import java.util.HashMap;
import java.util.Map;

final class BO extends S67 {
    public final mU0 a;
    public final HashMap b;

    /**
     * The clock is checked first, so when both arguments are null the exception names the clock.
     */
    public BO(mU0 a, HashMap b) {
        if (a == null) {
            throw new NullPointerException("Null clock");
        }
        this.a = a;
        if (b == null) {
            throw new NullPointerException("Null values");
        }
        this.b = b;
    }

    @Override
    public final mU0 a() {
        return a;
    }

    @Override
    public final Map c() {
        // Returns the stored map itself, so changes made through it are seen by this object's
        // equals and hashCode.
        return b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof S67) {
                S67 other = (S67) o;
                mU0 otherClock = other.a();
                if (a.equals(otherClock) && b.equals(other.c())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, and int multiplication wraps. For example, with both hash codes 0
        // the result is (0 ^ 1000003) * 1000003, which wraps to -721379959.
        return (a.hashCode() ^ 0xf4243) * 1000003 ^ b.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + a + ", values=" + b + "}";
    }
}
