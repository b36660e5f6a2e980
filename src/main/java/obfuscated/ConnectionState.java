/*
 * Value type for a connection's id, snapshot and ACTIVE or INACTIVE status, with a shared default
 * and a read-only set of reserved ids.
 */
package obfuscated;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@AutoValue
@Keep
public abstract class ConnectionState {

    /**
     * Id 0, INACTIVE status and a null snapshot, built once in the static block.
     */
    public static final ConnectionState DEFAULT;

    /**
     * Contains 0 and -1; the set is unmodifiable, so any attempt to change it throws.
     */
    public static final Set RESERVED_IDS;

    @Keep
    public enum Status {
        ACTIVE,
        INACTIVE
    }

    public abstract int getId();

    public abstract StateSource.Snapshot getSnapshot();

    public abstract Status getStatus();

    static {
        Status status = Status.INACTIVE;
        DEFAULT = new ConnectionStateValue(0, status, null);
        RESERVED_IDS = Collections.unmodifiableSet(new HashSet(Arrays.asList(0, -1)));
        Status status2 = Status.ACTIVE;
        ConnectionStateValue active = new ConnectionStateValue(0, status2, null);
        new ImmediateTask<>(active);
    }
}
