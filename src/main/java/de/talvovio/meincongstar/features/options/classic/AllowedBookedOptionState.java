/*
 * Accepts a booked option only when its status is one of the listed statuses. call delegates to
 * isAllowedStatus, so the class can be passed wherever an Rx Func1 predicate is expected.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.shared.database.BookedOption;

import java.util.EnumSet;
import java.util.Set;

import rx.functions.Func1;

public final class AllowedBookedOptionState implements Func1<BookedOption, Boolean> {

    /**
     * Package-visible. Any Status left out of this set, including a newly added enum constant,
     * makes isAllowedStatus return false.
     */
    static final Set<Status> allowedStatuses = EnumSet.of(
            Status.ACTIVE,
            Status.BLOCK_REQUESTED,
            Status.DEACTIVATION_REQUESTED,
            Status.TERMINATION_PLACED,
            Status.UNBLOCKING_REQUESTED,
            Status.CANCELLATION_PLACED,
            Status.EXPORTED,
            Status.COMPLETED,
            Status.CONTRACT_MIGRATED,
            Status.ABORTED,
            Status.ORDERED,
            Status.ACTIVATION_REQUESTED,
            Status.DISPATCHED);

    @Override
    public Boolean call(BookedOption bookedOption) {
        return isAllowedStatus(bookedOption);
    }

    public Boolean isAllowedStatus(BookedOption bookedOption) {
        final Status status = bookedOption.getStatus();
        // A null status gives false.
        return status != null && allowedStatuses.contains(status);
    }
}
