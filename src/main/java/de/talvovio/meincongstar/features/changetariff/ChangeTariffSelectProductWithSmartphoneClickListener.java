/*
 * Callback receiving the stock-keeping unit of a clicked product.
 */
package de.talvovio.meincongstar.features.changetariff;

public interface ChangeTariffSelectProductWithSmartphoneClickListener {

    void onProductClick(String stockKeepingUnit);
}
