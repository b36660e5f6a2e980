package obfuscated;

import java.util.HashSet;

public abstract class InstanceRegistry {
    /**
     * Raw shared set with no synchronization; entries are never removed here, so instances stay
     * reachable.
     */
    public static final HashSet instances = new HashSet();

    // Every created instance is kept in the shared set.
    public InstanceRegistry() {
        instances.add(this);
    }

    public static class Alpha extends InstanceRegistry {
    }

    public static class Beta extends InstanceRegistry {
    }
}
