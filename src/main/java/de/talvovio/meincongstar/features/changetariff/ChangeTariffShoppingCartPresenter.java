package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.main.Presenter;

import java.util.Set;

/**
 * Provides an interface for the change tariff shopping presenter.
 */
public interface ChangeTariffShoppingCartPresenter extends Presenter<ChangeTariffShoppingCartView> {

    /**
     * Sends a request to change the current product to the shopping cart's product.
     *
     * @param changeTariffSubmissionView The UI which is interested in receiving update events.
     * @param product                    Represents the product that shall be activated.
     * @param iban                       The IBAN the user has chosen to pay this contract.
     * @param options                    A set of options that need to be accepted.
     * @param contractType               The contract type of the product.
     */
    void submitTariffChange(ChangeTariffSubmissionView changeTariffSubmissionView,
            ChangeTariffData.Product product,
            String iban,
            Set<String> options,
            ContractType contractType);
}
