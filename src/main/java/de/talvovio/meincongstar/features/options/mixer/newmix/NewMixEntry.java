/*
 * View contract that the new-mix presenter renders through. Each show method fills one part of a
 * row (icon, label, price or status, info bubble), and setServicePresentation switches the prepaid
 * styling.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import de.talvovio.meincongstar.features.main.mars.ServicePresentation;

import org.threeten.bp.LocalDate;

public interface NewMixEntry {

    void showIcon();
    void showPrice(float price, String priceUnit);
    void showPriceText(String priceText);
    void showLabel(String amount, String unit);
    /**
     * The amount may be null; NewMixEntryImpl then shows a placeholder string in its place.
     */
    void showChangeBubble(String amount, String unit, LocalDate date);
    void showChangeDate(LocalDate date);
    void showBooked();
    void showOrderBubble(String amount, String unit);
    void showOrdered();
    void showLabelWithUnit();
    void showOrderUnit();
    void showNoChange();

    void setServicePresentation(ServicePresentation presentation);
}
