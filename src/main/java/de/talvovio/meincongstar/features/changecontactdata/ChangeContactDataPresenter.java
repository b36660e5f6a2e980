/*
 * Contract for the contact-data screen's presenter: saving edited contact data, optionally with an
 * address check, and reloading the customer.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import de.talvovio.meincongstar.features.changecontactdata.mars.ContactData;
import de.talvovio.meincongstar.features.main.Presenter;

public interface ChangeContactDataPresenter extends Presenter<ChangeContactDataView> {
    void saveContactData(ContactData cd, boolean checkAddress);

    void refreshCustomer();
}
