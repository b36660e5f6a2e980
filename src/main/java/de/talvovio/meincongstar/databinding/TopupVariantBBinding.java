/*
 * Declares the fields and the view-model accessor that TopupVariantBBindingImpl fills in: three
 * LinearLayouts received through the constructor and the view model held in mViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.topup.variantb.TopUpVariantBViewModel;

public abstract class TopupVariantBBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    /**
     * Written by the subclass's setViewModel, which also calls notifyPropertyChanged(2).
     * getViewModel returns it exactly as set, possibly null.
     */
    @Bindable
    protected TopUpVariantBViewModel mViewModel;

    protected TopupVariantBBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout firstLayout
            , LinearLayout secondLayout
            , LinearLayout thirdLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }
    public abstract void setViewModel(@Nullable TopUpVariantBViewModel ViewModel);

    @Nullable
    public TopUpVariantBViewModel getViewModel() {
        return mViewModel;
    }

}
