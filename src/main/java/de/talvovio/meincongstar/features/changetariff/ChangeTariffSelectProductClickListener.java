package de.talvovio.meincongstar.features.changetariff;

/**
 * Callback interface to handle the selection of a product in the change tariff product list.
 */
public interface ChangeTariffSelectProductClickListener {
	/**
	 * Provides a product the user has selected for further processing.
	 *
	 * @param product The product selected by the user.
	 */
	void onProductSelected(ChangeTariffData.Product product);
}
