package de.talvovio.meincongstar.features.navdrawer;

import androidx.annotation.IdRes;

import de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessView;

/**
 * Drawer screen contract; it also inherits the tariff-change entry point, so implementors must
 * handle both.
 */
public interface DrawerNavigationView extends StartChangeTariffProcessView {
    /**
     * Displays an error
     *
     * @param errorMessage the error text to display
     */
    void showError(String errorMessage);

    /**
     * Displays a message
     *
     * @param errorMessage the message text to display
     */
    void showMessage(String errorMessage);

    /**
     * Enables or disables the drawer entry with the given menu id; the second argument sets the
     * enabled state.
     */
    void setItemEnabled(@IdRes int item, boolean check);
}
