/*
 * Enumerates the error states of a data-consumption result with stable integer codes, groups them
 * into transient and subscription sets, and maps a code back to its constant, throwing for unknown
 * codes.
 */
package de.talvovio.meincongstar.features.consumption.data;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum DataConsumptionError {

    NONE(0),
    MESSAGING_OPTION_BOOKED(1),
    ROAMING(2),
    DATA_LIMIT_EXCEEDED(3),
    NO_DATA_SUBSCRIPTION(4),
    NO_CONTRACT_SELECTED(5),
    LOGGED_OUT(6),
    DEVICE_IS_OFFLINE(7),

    /**
     * Codes 8 and 9 belong to no constant, so fromCode rejects them.
     */
    GENERIC_ERROR(10);

    public static final Set<DataConsumptionError> TRANSIENT_ERRORS =
            Collections.unmodifiableSet(EnumSet.of(GENERIC_ERROR, DEVICE_IS_OFFLINE, NO_CONTRACT_SELECTED, LOGGED_OUT));

    public static final Set<DataConsumptionError> SUBSCRIPTION_ERRORS =
            Collections.unmodifiableSet(EnumSet.of(MESSAGING_OPTION_BOOKED, ROAMING, DATA_LIMIT_EXCEEDED, NO_DATA_SUBSCRIPTION));

    private final int code;

    DataConsumptionError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over values(): fromCode(3) returns DATA_LIMIT_EXCEEDED, while fromCode(8)
     * reaches throwException.
     */
    public static DataConsumptionError fromCode(int code) {
        for (DataConsumptionError error : values()) {
            if (error.getCode() == code) {
                return error;
            }
        }
        // throwException always throws; returning its result only lets the method compile.
        return throwException(code);
    }

    public boolean isSubscriptionError() {
        return SUBSCRIPTION_ERRORS.contains(this);
    }

    private static DataConsumptionError throwException(int code) {
        String message = String.format(Locale.getDefault(), "No error found corresponding to code %d", code);
        throw new IllegalArgumentException(message);
    }

}
