package de.talvovio.meincongstar.features.contracts;

import de.talvovio.meincongstar.features.main.mars.Status;

import java.util.EnumSet;
import java.util.Set;

/**
 * Only ORDERED and ACTIVE exist; which statuses map to ACTIVE is given by activeStatuses.
 */
public enum ContractCategory {
    ACTIVE,
    ORDERED;

    /**
     * Statuses under which a contract still counts as active.
     */
    public static final Set<Status> activeStatuses = EnumSet.of(
            Status.ACTIVE,
            Status.TERMINATION_PLACED,
            Status.CANCELLATION_PLACED
    );
}
