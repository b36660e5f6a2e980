/*
 * Callbacks the option category presenter uses: show the booked and available option lists, and
 * open checkout with prepared checkout data.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.features.options.checkout.CheckoutData;
import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.BookedOption;

import java.util.List;

public interface OptionsCategoryView {

    void showCheckout(CheckoutData checkoutData);

    void showBookedOptions(List<BookedOption> options);

    void showAvailableOptions(List<AvailableOption> options);
}
