package de.talvovio.meincongstar.features.options.checkout;

import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.Option;

import java.util.Map;

import rx.Observable;

/**
 * Checkout of option changes: a selection per group, compared against the initial choices, that is
 * turned into orders and submitted.
 */
public interface CheckoutModel {

    void selectOption(final Option option, final OptionGroupType type);

    void updateOption(final Option newOption, final OptionGroupType type);

    void clearSelection();

    CheckoutData getCheckoutData();

    Observable<Map<OptionGroupType, Option>> observeSelection();

    Observable<Boolean> cancelOption(final BookedOption bookedOption);

    Observable<Boolean> submitCheckout(final CheckoutData checkoutData);

    /** Empties the selection, so a new checkout starts from the contract's booked options. */
    void reset();

    /** Selects an option of the contract (domain form) in its group. */
    void selectOption(final de.talvovio.meincongstar.shared.domain.AvailableOption option,
                      final de.talvovio.meincongstar.features.main.mars.OptionGroupType type);

    /** The order as the selection stands now. */
    CheckoutData checkoutData();

    /** Sends the orders of [checkoutData]; the result tells whether the server took them. */
    Observable<CheckoutResult> order(final CheckoutData checkoutData);

    /** Records the option booked in a group (null: none), against which selections count as changes. */
    void setBookedOption(final de.talvovio.meincongstar.shared.domain.Option option,
                         final de.talvovio.meincongstar.features.main.mars.OptionGroupType type);

    /** Records the option selected in a group (null: none). */
    void setSelectedOption(final de.talvovio.meincongstar.shared.domain.Option option,
                           final de.talvovio.meincongstar.features.main.mars.OptionGroupType type);

    /** The groups whose selection differs from their booked option, with the selected option (null: removal). */
    Observable<Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option>> observeCheckoutItems();

    /** Cancels a booked option of the contract (domain form); the result tells whether the server took it. */
    Observable<CheckoutResult> cancelOption(final de.talvovio.meincongstar.shared.domain.BookedOption bookedOption);

    /** The server's answer to an order: success, or its error code and description. */
    final class CheckoutResult {
        private final boolean success;
        private final Integer errorCode;
        private final String errorDescription;

        public CheckoutResult(boolean success, Integer errorCode, String errorDescription) {
            this.success = success;
            this.errorCode = errorCode;
            this.errorDescription = errorDescription;
        }

        public boolean getSuccess() {
            return success;
        }

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        /** The error description, as the classic booked option screen names it. */
        public String getErrorMessage() {
            return errorDescription;
        }
    }

}
