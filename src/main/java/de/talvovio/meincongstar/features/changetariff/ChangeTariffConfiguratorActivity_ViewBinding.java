/*
 * Binds ChangeTariffConfiguratorActivity's view fields to views found by id under a root view, and
 * wires two click handlers, following ButterKnife's Unbinder pattern. findRequiredView and
 * findRequiredViewAsType throw, naming the described field or method, when an id is missing or has
 * the wrong type. The next-button and footnote views are also kept here so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;

public class ChangeTariffConfiguratorActivity_ViewBinding<T extends ChangeTariffConfiguratorActivity>
        implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    protected T target;
    /**
     * Held so unbind can clear the listener after the target's fields have been nulled.
     */
    private View nextButtonView;
    /**
     * The footnote view has no field on the target; this reference exists only for removing its
     * listener.
     */
    private View footnoteView;

    public ChangeTariffConfiguratorActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHeadline = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_product_headline, "field 'tvHeadline'", TextView.class);
        target.bulletsView = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_product_bullets, "field 'bulletsView'", LinearLayout.class);
        target.tvPibLink = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_product_pib, "field 'tvPibLink'", TextView.class);
        // This view and the divider are bound individually and again as members of
        // productPromotionsContainer, so they can be styled alone or shown and hidden as one
        // group.
        target.productPromotionView = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_product_promotion, "field 'productPromotionView'", CheckMarkListView.class);
        target.ivProductPromotionDivider = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_product_promotion_divider, "field 'ivProductPromotionDivider'", ImageView.class);
        // Bound as plain View with no type cast, so any view type with this id is accepted.
        target.totalPriceParent = Utils.findRequiredView(view,
                R.id.change_tariff_configurator_product_price_parent, "field 'totalPriceParent'");
        target.totalPrice = Utils.findRequiredView(view,
                R.id.change_tariff_product_price, "field 'totalPrice'");

        // The description names both the field and the click method, so a missing id reports both.
        View nextButton = Utils.findRequiredView(view, R.id.change_tariff_configurator_next, "field 'btNext' and method 'onTariffSelected'");
        target.btNext = Utils.castView(nextButton, R.id.change_tariff_configurator_next, "field 'btNext'", Button.class);
        this.nextButtonView = nextButton;
        // DebouncingOnClickListener drops further clicks until the main thread runs its posted
        // reset, so a quick double tap calls onTariffSelected once.
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTariffSelected();
            }
        });

        target.tvOptionConfiguratorTitle = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_option_configurator_title, "field 'tvOptionConfiguratorTitle'", TextView.class);
        target.tvOptionConfiguratorSubtitle = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_option_configurator_subtitle, "field 'tvOptionConfiguratorSubtitle'", TextView.class);
        target.optionList = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_option_list, "field 'optionList'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_main_content, "field 'mainContent'", ViewGroup.class);
        target.tabLayout = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_select_target_is_flex, "field 'tabLayout'", TabLayout.class);
        target.tvError = Utils.findRequiredViewAsType(view,
                R.id.change_tariff_configurator_error, "field 'tvError'", TextView.class);

        // Only a click method is bound here; no target field receives this view.
        View footnote = Utils.findRequiredView(view, R.id.change_tariff_product_footnote, "method 'showProductFootnotes'");
        this.footnoteView = footnote;
        footnote.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showProductFootnotes();
            }
        });

        // The promotion list, hint and divider are collected so they can be toggled together.
        target.productPromotionsContainer = Utils.listOf(
                Utils.findRequiredView(view,
                        R.id.change_tariff_configurator_product_promotion, "field 'productPromotionsContainer'"),
                Utils.findRequiredView(view,
                        R.id.change_tariff_configurator_product_promotion_hint, "field 'productPromotionsContainer'"),
                Utils.findRequiredView(view,
                        R.id.change_tariff_configurator_product_promotion_divider, "field 'productPromotionsContainer'"));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.tvHeadline = null;
        target.bulletsView = null;
        target.tvPibLink = null;
        target.productPromotionView = null;
        target.ivProductPromotionDivider = null;
        target.totalPriceParent = null;
        target.totalPrice = null;
        target.btNext = null;
        target.tvOptionConfiguratorTitle = null;
        target.tvOptionConfiguratorSubtitle = null;
        target.optionList = null;
        target.mainContent = null;
        target.tabLayout = null;
        target.tvError = null;
        target.productPromotionsContainer = null;

        // The two click listeners are removed so the views no longer reference the target through
        // them.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        footnoteView.setOnClickListener(null);
        footnoteView = null;
        this.target = null;
    }
}
