package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.main.mars.Salutation;

/**
 * Provides an interface to show a title, a subtitle and a greeting of the active user
 * during the change tariff process.
 */
public interface ChangeTariffStateView {

    /**
     * Sets the title of a message for the customer.
     *
     * @param title Title for a message
     */
    void showTitle(String title);

    /**
     * Sets the subtitle of a message for the customer.
     *
     * @param subtitle Subtitle for the message.
     */
    void showSubtitle(String subtitle);

    /**
     * Sets a user's name according to the current {@link Salutation greeting}.
     *
     * @param salutation  Keyword for the current user.
     * @param firstName   The user's first name.
     * @param lastName    The user's second name.
     */
    void showGreeting(Salutation salutation, String firstName, String lastName);
}
