package de.talvovio.meincongstar.features.options.checkout;

/**
 * Price container of the order confirmation. The views of {@link ConfirmOrderPriceContainerImpl}
 * are bound by ButterKnife.
 */
public interface ConfirmOrderPriceContainer {

}
