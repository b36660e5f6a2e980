package de.talvovio.meincongstar.features.changecontactdata;

import de.talvovio.meincongstar.features.addresscheck.AddressToCheck;
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.database.Phone;

import java.util.List;

/**
 * Screen contract for the change-contact-data presenter.
 */
interface ChangeContactDataView {
    /**
     * Shows the status of the saving
     *
     * @param status the status code to show
     */
    void showSaveStatus(int status);

    /**
     * Shows that saving failed
     */
    void showSaveError();

    /**
     * @param customer the customer info to show
     */
    void showCustomer(Customer customer);

    /**
     * Shows a proposed addresses
     *
     * @param enteredAddress    the address that the user has entered
     * @param proposedAddresses the proposed addresses being offered to the user
     */
    void showAddressProposals(AddressToCheck enteredAddress, List<AddressProposal> proposedAddresses);

    /**
     * @param value the phone number read from the customers data
     */
    void showMobilePhone(Phone value);

    /**
     * @param value the phone number read from the customers data
     */
    void showLandLinePhone(Phone value);

    /**
     * @param mailAddress the email address read from the customers data
     */
    void showEmail(String mailAddress);

    /**
     * Shows error for when one or more of the input fields were not correct
     *
     * @param errorMessage the message to show on UI
     */
    void showInputError(String errorMessage);

    /**
     * @param isLoading if the presenter is doing some async work. Usually connected to a progress bar
     */
    void setLoading(boolean isLoading);

    /**
     * @param street      the street name read from the customers data
     * @param houseNumber the house number read from the customers data
     * @param zip         the zip read from the customers data
     * @param city        the city read from the customers data
     */
    void showAddress(String street, String houseNumber, String zip, String city);
}
