/*
 * Holds final, typed references to the order-status layout's views, so callers can reach them
 * without lookups. The subclass constructor passes in the views from the mapped slots. No bindable
 * variable is declared here.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.changetariff.WrapContentViewPager;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;

public abstract class ChangeTariffOrderStatusBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final TextView statusFirst;
    @NonNull
    public final TextView statusSecond;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WrapContentViewPager viewPager;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Each field is assigned once here. localFieldCount goes to the base class, which uses it to
     * size the set of observed fields.
     */
    protected ChangeTariffOrderStatusBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CircleIndicator pageIndicator, TextView statusFirst, TextView statusSecond, Toolbar toolbar, WrapContentViewPager viewPager, TextView statusTitle, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.statusFirst = statusFirst;
        this.statusSecond = statusSecond;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
    }
}
