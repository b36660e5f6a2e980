package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.main.BasePresenter;

import java.util.Set;

/**
 * Controller class for the change tariff shopping cart screen.
 * It submits the tariff change.
 */
public class ChangeTariffShoppingCartPresenterImpl extends BasePresenter<ChangeTariffShoppingCartView>
        implements ChangeTariffShoppingCartPresenter {

    final ChangeTariffModel model;

    public ChangeTariffShoppingCartPresenterImpl(ChangeTariffModel model) {
        this.model = model;
    }

    @Override
    public void submitTariffChange(ChangeTariffSubmissionView changeTariffSubmissionView, ChangeTariffData.Product product,
                                   String iban, Set<String> options, ContractType contractType) {
        // The returned subscription is added to the presenter's subscriptions so it is released
        // with the presenter rather than outliving the view.
        subscriptions.add(new ChangeTariffRequestTrigger(
                changeTariffSubmissionView,
                product,
                iban,
                options,
                contractType,
                model).submit());
    }
}
