package de.talvovio.meincongstar.features.currentmix;

/**
 * Represents the operations you can perform on the current mix.
 */
public interface CurrentMix {

    /**
     * Displays the current phone option infos
     *
     * @param quantity The quantity
     * @param unit     The unit
     */
    void showPhone(String quantity, String unit);

    /**
     * Displays the current sms option infos
     *
     * @param quantity The quantity
     * @param unit     The unit
     */
    void showSms(String quantity, String unit);

    /**
     * Displays the current data option infos
     *
     * @param quantity The quantity
     * @param unit     The unit
     */
    void showData(String quantity, String unit);

    /**
     * Change the style to either prepaid or post paid style.
     *
     * @param isPrepaidStyle Should the prepaid style be applied?
     */
    void setPrepaidStyle(boolean isPrepaidStyle);

    /**
     * Change the visibility of the view.
     *
     * @param visible Should the view be visible?
     */
    void setVisible(boolean visible);

    /**
     * Resets the values to defaults
     */
    void resetValues();
}
