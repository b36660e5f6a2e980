/*
 * Connects the activity's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each of the six ids in the source view and assigns the result to the
 * matching field; unbind nulls those fields and drops the target, so it can succeed only once.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;

public class ChangeTariffOrderStatusActivity_ViewBinding<T extends ChangeTariffOrderStatusActivity> implements Unbinder {
    protected T target;

    public ChangeTariffOrderStatusActivity_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws an exception naming the field if a view is missing
        // or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.change_tariff_order_status_toolbar, "field 'toolbar'", Toolbar.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.change_tariff_order_status, "field 'parent'", ConstraintLayout.class);
        target.headline = Utils.findRequiredViewAsType(source, R.id.change_tariff_order_status_headline, "field 'headline'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.change_tariff_order_status_description, "field 'description'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.change_tariff_order_status_view_pager, "field 'viewPager'", WrapContentViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.change_tariff_order_status_circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.parent = null;
        target.headline = null;
        target.description = null;
        target.viewPager = null;
        target.circleIndicator = null;

        this.target = null;
    }
}
