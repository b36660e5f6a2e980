package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Builds and sends a tariff change request, then reports its success or failure to the submission
 * view.
 */
public class ChangeTariffRequestTrigger {

    private final ChangeTariffSubmissionView view;
    private final Context context;
    private final ChangeTariffModel model;

    private final ChangeTariffData.Product product;
    private final Set<String> optionIds;
    private final ContractType contractType;
    private String iban;

    /**
     * This class is about triggering change model and handling events (success, error) in view
     *
     * @param view          view to show events (success, error)
     * @param product       selected product to change to
     * @param iban          iban for the request
     * @param optionIds     selected option ids
     * @param contractType  current customer contract type
     * @param model         change model to execute request
     */
    public ChangeTariffRequestTrigger(
            final ChangeTariffSubmissionView view,
            final ChangeTariffData.Product product,
            final String iban, final Set<String> optionIds,
            final ContractType contractType,
            final ChangeTariffModel model) {

        this.view = view;
        this.product = product;
        this.iban = iban;
        this.optionIds = optionIds;
        this.contractType = contractType;
        this.context = view.getContext();
        this.model = model;
    }

    public Subscription submit() {
        // The flag passed here is true while the request runs and false once it finishes, whatever
        // the view does with it.
        view.setSubmitEnabled(true);
        final ChangeTariffRequest request = ChangeTariffRequest.builder()
                .productId(product.getId())
                .iban(iban)
                .optionIds(optionIds)
                .discountIds(collectDiscountIds())
                .sourceProductType(contractType)
                .targetProductType(product.getType())
                .build();
        // Results arrive on the main thread; the caller owns the returned subscription and may
        // cancel it.
        return model.requestProductChange(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError);
    }

    /**
     * Collects the product's promotions plus those of the selected options only; the set removes
     * duplicate ids.
     */
    private Set<Long> collectDiscountIds() {
        final Set<Long> promotionIds = new HashSet<>();
        promotionIds.addAll(collectPromotionIds(product.getPrice()));
        for (final ChangeTariffData.OptionGroup optionGroup : product.getOptionGroups()) {
            for (final ChangeTariffData.SubGroup subGroup : optionGroup.getSubGroups()) {
                for (final ChangeTariffData.Option option : subGroup.getOptions()) {
                    if (optionIds.contains(option.getId())) {
                        promotionIds.addAll(collectPromotionIds(option.getRecurringPrice()));
                    }
                }
            }
        }
        return promotionIds;
    }

    private Set<Long> collectPromotionIds(final ChangeTariffData.Price price) {
        final Set<Long> promotionIds = new HashSet<>();
        for (final ChangeTariffData.Promotion promotion : price.getPromotions()) {
            // Promotions without an id cannot be sent and are skipped.
            if (promotion.getId() != null) {
                promotionIds.add(promotion.getId());
            }
        }
        return promotionIds;
    }

    /***
     * Shows the summary of the newly configured tariff
     * @param summary summary containing information about new finally configured tariff
     */
    private void onSuccess(final ChangeTariffSummary summary) {
        view.setSubmitEnabled(false);
        view.showSummary(summary);
    }

    /**
     * Shows the error in the view
     * @param throwable possible error
     */
    private void onError(final Throwable throwable) {
        Timber.e(throwable, "failed to finish product change!");
        final String genericErrorMessage = context.getString(R.string.error_dialog_message);
        view.setSubmitEnabled(false);
        // Errors other than MarsChangeTariffError are replaced by a generic error, which drops the
        // original cause.
        MarsChangeTariffError error = (throwable instanceof MarsChangeTariffError)
                ? (MarsChangeTariffError) throwable
                : new MarsChangeTariffError(genericErrorMessage, false);
        // A typed error without a message keeps its cause and flag but gets the generic text.
        if (error.getMessage() == null) {
            // use a generic error message if none is given
            error = new MarsChangeTariffError(genericErrorMessage, error.getCause(), error.isAllowRetry());
        }
        view.showError(error);
    }
}
