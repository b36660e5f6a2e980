package de.talvovio.meincongstar.features.changetariff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;

/**
 * Binds the shopping cart screen's views and submit click handler to the activity; unbind must be
 * called once, after which the target is released.
 */
public class ChangeTariffShoppingCartActivity_ViewBinding<T extends ChangeTariffShoppingCartActivity>
        implements Unbinder {
    protected T target;

    private View submitButton;

    public ChangeTariffShoppingCartActivity_ViewBinding(
            T target, View source) {
        this.target = target;

        // Each lookup throws if the view id is missing in the inflated layout, so layout and
        // fields must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_toolbar, "field 'toolbar'", Toolbar.class);
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_product_info, "field 'infoTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_product_name, "field 'title'", TextView.class);
        target.legalUspsView = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_product_legalUsps, "field 'legalUspsView'", CheckMarkListView.class);
        target.productPrice = Utils.findRequiredView(source, R.id.change_tariff_product_price, "field 'productPrice'");
        target.productPromotionsHint = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_product_promotions_hint, "field 'productPromotionsHint'", TextView.class);
        target.productPromotionsView = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_product_promotions, "field 'productPromotionsView'", CheckMarkListView.class);
        target.optionBulletsView = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_options, "field 'optionBulletsView'", LinearLayout.class);
        target.tvTermsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_terms_and_privacy, "field 'tvTermsAndPrivacy'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_total_price, "field 'totalPrice'", ViewGroup.class);
        target.acceptLegalView = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_accept_legal, "field 'acceptLegalView'", AcceptLegalView.class);
        target.switchTermsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_switch_terms_and_privacy, "field 'switchTermsAndPrivacy'", SwitchCompat.class);
        target.tvWithdrawalHint = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_withdrawal_hint, "field 'tvWithdrawalHint'", TextView.class);
        target.switchWithdrawalHint = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_switch_withdrawal_hint, "field 'switchWithdrawalHint'", SwitchCompat.class);
        target.tvStartDateHint = Utils.findRequiredViewAsType(source, R.id.change_tariff_shopping_cart_start_date_hint, "field 'tvStartDateHint'", TextView.class);

        // The submit view is kept so unbind can remove its click listener and not hold the
        // activity.
        View view = Utils.findRequiredView(source, R.id.change_tariff_shopping_cart_submit, "field 'tvSubmit' and method 'onSubmitButtonTouched'");
        target.tvSubmit = Utils.castView(view, R.id.change_tariff_shopping_cart_submit, "field 'tvSubmit'", Button.class);
        submitButton = view;
        // The debouncing listener drops rapid repeat taps, so one tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitButtonTouched();
            }
        });

        // The promotions hint and list are grouped so they can be shown or hidden together.
        target.productPromotionsContainer = Utils.listOf(
                Utils.findRequiredView(source, R.id.change_tariff_shopping_cart_product_promotions_hint, "field 'productPromotionsContainer'"),
                Utils.findRequiredView(source, R.id.change_tariff_shopping_cart_product_promotions, "field 'productPromotionsContainer'"));

        target.optionsPromotionsContainer = Utils.listOf(
                Utils.findRequiredView(source, R.id.change_tariff_shopping_cart_option_headline, "field 'optionsPromotionsContainer'"),
                Utils.findRequiredView(source, R.id.change_tariff_shopping_cart_options, "field 'optionsPromotionsContainer'"),
                Utils.findRequiredView(source, R.id.change_tariff_configurator_options_promotions_divider, "field 'optionsPromotionsContainer'"));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails fast rather than silently passing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.infoTitle = null;
        target.title = null;
        target.legalUspsView = null;
        target.productPrice = null;
        target.productPromotionsHint = null;
        target.productPromotionsView = null;
        target.optionBulletsView = null;
        target.tvTermsAndPrivacy = null;
        target.totalPrice = null;
        target.acceptLegalView = null;
        target.switchTermsAndPrivacy = null;
        target.tvWithdrawalHint = null;
        target.switchWithdrawalHint = null;
        target.tvStartDateHint = null;
        target.tvSubmit = null;
        target.productPromotionsContainer = null;
        target.optionsPromotionsContainer = null;

        // The listener is cleared before the reference is dropped so the view no longer calls into
        // the old target.
        submitButton.setOnClickListener(null);
        submitButton = null;

        this.target = null;
    }
}
