/*
 * Display callbacks, one per customer field, that the customer-data presenter calls on the main
 * thread; the name and address callbacks take the whole Customer.
 */
package de.talvovio.meincongstar.features.customerdata;

import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.database.Phone;

public interface CustomerDataView {

    void showCustomerName(Customer customer);

    void showLandLine(Phone landLinePhone);

    void showEmail(String email);

    void showContactDataLocked(boolean contactDataLocked);

    void showCustomerAddress(Customer customer);

    void showMobileNumber(Phone mobilePhone);
}
