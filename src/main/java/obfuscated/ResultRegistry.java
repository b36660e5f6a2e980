/*
 * Registry mapping owner and index keys to registrations. The no-argument constructor creates a
 * mutable HashMap. The int constructor installs Collections.emptyMap(), which rejects put, so
 * register fails on such an instance.
 */
package obfuscated;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ResultRegistry {
    public static final int NO_ID;
    public final Map registry;

    public static final class Key {
        public final OwnerBase owner;
        public final int index;

        public Key(int i, OwnerBase ownerBase) {
            this.owner = ownerBase;
            this.index = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof Key) {
                Key key = (Key) obj;
                // Owners are compared by reference, so two owners that are equal but distinct give
                // different keys.
                if (this.owner == key.owner && this.index == key.index) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Example: index 3 with owner identity hash 2 gives 3 + 2 * 65535 = 131073. Large
            // identity hashes wrap on int overflow.
            return this.index + (System.identityHashCode(this.owner) * 65535);
        }
    }

    static {
        NO_ID = 0;
        new ResultRegistry(0);
    }

    public ResultRegistry() {
        this.registry = new HashMap();
    }

    public ResultRegistry(int i) {
        this.registry = Collections.emptyMap();
    }

    public final void register(Listeners.Registration registration) {
        // A new registration with the same owner and index replaces the earlier one.
        this.registry.put(new Key(registration.key.index, registration.owner), registration);
    }
}
