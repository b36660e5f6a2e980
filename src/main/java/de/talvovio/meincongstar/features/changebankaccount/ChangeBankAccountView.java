package de.talvovio.meincongstar.features.changebankaccount;

import de.talvovio.meincongstar.shared.database.Customer;

/**
 * View interface for presenter.
 */
interface ChangeBankAccountView {

    /**
     * Show the timer.
     *
     * @param seconds remaining time
     */
    void showTimer(int seconds);

    /**
     * Display the customer data.
     *
     * @param customer the customer data
     */
    void showCustomer(Customer customer);

    /**
     * Display error messages.
     *
     * @param errorText the error to be displayed.
     */
    void showError(String errorText);

    /**
     * Set the view in loading mode.
     *
     * @param loading {@code true} if loading is displayed.
     */
    void setLoading(boolean loading);

    /**
     * Show a generic error.
     */
    void showGenericError();

}
