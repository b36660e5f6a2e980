package de.talvovio.meincongstar.features.changetariff;

/**
 * Callback for the single button on the tariff change teaser card.
 */
public interface ChangeTariffTeaserButtonClickListener {

    /**
     * User clicked on the teaser card button for tariff change.
     */
    void onClick();

}
