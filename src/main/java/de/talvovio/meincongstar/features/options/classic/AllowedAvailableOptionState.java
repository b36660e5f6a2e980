/*
 * Decides whether an available option may be booked. An option passes only when its bookable state
 * is CAN_ADD or CAN_CHANGE, and call makes the class usable as an Rx Func1 predicate.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.features.options.mars.AvailableOptionState;
import de.talvovio.meincongstar.shared.database.AvailableOption;

import java.util.EnumSet;
import java.util.Set;

import rx.functions.Func1;

public final class AllowedAvailableOptionState implements Func1<AvailableOption, Boolean> {
    private static final Set<AvailableOptionState> allowedStates = EnumSet.of(
            AvailableOptionState.CAN_ADD,
            AvailableOptionState.CAN_CHANGE
    );

    @Override
    public Boolean call(AvailableOption availableOption) {
        return isBookable(availableOption);
    }

    public Boolean isBookable(AvailableOption availableOption) {
        final AvailableOptionState bookable = availableOption.getBookable();
        // A null state gives false without reaching the set lookup.
        return bookable != null && allowedStates.contains(bookable);
    }
}
