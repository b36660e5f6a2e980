package de.talvovio.meincongstar.features.changetariff;

/**
 * The view interface for the
 * {@link ChangeTariffShoppingCartActivity Shopping Cart} screen.
 */
public interface ChangeTariffShoppingCartView extends ChangeTariffSubmissionView {
}
