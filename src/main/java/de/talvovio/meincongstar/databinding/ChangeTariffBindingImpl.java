/*
 * Binds a change-tariff screen's views to a ChangeTariffViewModel. The current selected tariff's
 * name, contract number, speed and GB price go into text views, and one icon colour tints three
 * icons. The static table and mapBindings collect the layout's views into an 18-slot array, and
 * the constructor passes those slots to the parent by index. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and writes the views. No observable fields are tracked, so changes inside
 * the view model reach the views only through a new setViewModel or invalidateAll call.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffViewModel;

public class ChangeTariffBindingImpl extends ChangeTariffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 17 of the bindings array; slots 0 to 7 are filled by
        // mapBindings from the layout's binding tags, which is why the constructor clears those
        // views' tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362097, 8);
        sViewsWithIds.put(R.id.test, 9);
        sViewsWithIds.put(R.id.change_tariff_current_tariff_name_label, 10);
        sViewsWithIds.put(R.id.change_tariff_current_tariff_border_bottom, 11);
        sViewsWithIds.put(R.id.change_tariff_current_tariff_border, 12);
        sViewsWithIds.put(2131362072, 13);
        sViewsWithIds.put(2131362042, 14);
        sViewsWithIds.put(R.id.change_tariff_barrier_above_viewpager, 15);
        sViewsWithIds.put(2131362099, 16);
        sViewsWithIds.put(2131362000, 17);
    }

    public ChangeTariffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 18 has to cover the highest index read in the private constructor, 17, or
        // those casts would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ChangeTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are registered. Each argument is cast
        // from its slot, and the arguments follow the parent constructor's parameter order, not
        // the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (de.talvovio.meincongstar.shared.ui.customviews.CircleIndicator) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Space) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (de.talvovio.meincongstar.features.changetariff.WrapContentViewPager) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.currentTariffNameIcon.setTag(null);
        this.currentTariffName.setTag(null);
        this.currentTariffNumber.setTag(null);
        this.currentTariffGbPriceIcon.setTag(null);
        this.currentTariffGbPrice.setTag(null);
        this.currentTariffSummaryIcon.setTag(null);
        this.changeTariffCurrentTariffSummary.setTag(null);
        this.changeTariffRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial all-ones dirty value with just bit 0x2 and schedules the first
        // pass, so the views are written once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which changes nothing because
                // executeBindings masks with 0x3 and treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ChangeTariffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeTariffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model; notifyPropertyChanged(3) reports the variable
            // change to listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under one lock means a setViewModel call made during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.changetariff.ChangeTariffViewModel viewModel = mViewModel;
        java.lang.String viewModelHasDiscountBadgeValueTariffName = null;
        java.lang.String viewModelHasDiscountBadgeValueTariffSpeed = null;
        java.lang.String viewModelHasDiscountBadgeValueTariffPrice = null;
        int viewModelTariffIconColor = 0;
        java.lang.String viewModelHasDiscountBadgeValueTariffContractNumber = null;
        de.talvovio.meincongstar.features.changetariff.ChangeTariffData.CurrentContract viewModelHasDiscountBadgeValueCurrentSelectedTariffName = null;

        // Either bit 0x1 or 0x2 leads here, so a pass after invalidateAll with no view model still
        // writes the views, using null texts and colour 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the colour stays 0 and the tariff stays null, so all four
                // texts below are set to null.
                if (viewModel != null) {
                    // read viewModel.getTariffIconColor()
                    viewModelTariffIconColor = viewModel.getTariffIconColor();
                    // read viewModel.getCurrentSelectedTariff()
                    viewModelHasDiscountBadgeValueCurrentSelectedTariffName = viewModel.getCurrentSelectedTariff();
                }


                // A null current tariff leaves the four strings null, while the tint colour read
                // from the view model is still applied.
                if (viewModelHasDiscountBadgeValueCurrentSelectedTariffName != null) {
                    // read viewModel.currentSelectedTariff.speed
                    viewModelHasDiscountBadgeValueTariffSpeed = viewModelHasDiscountBadgeValueCurrentSelectedTariffName.getSpeed();
                    // read viewModel.currentSelectedTariff.gbPrice
                    viewModelHasDiscountBadgeValueTariffPrice = viewModelHasDiscountBadgeValueCurrentSelectedTariffName.getGbPrice();
                    // read viewModel.currentSelectedTariff.contractNumber
                    viewModelHasDiscountBadgeValueTariffContractNumber = viewModelHasDiscountBadgeValueCurrentSelectedTariffName.getContractNumber();
                    // read viewModel.currentSelectedTariff.tariffName
                    viewModelHasDiscountBadgeValueTariffName = viewModelHasDiscountBadgeValueCurrentSelectedTariffName.getTariffName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint is applied only on API 21 and above; older devices keep the icons' own
            // colours.
            if (getBuildSdkInt() >= 21) {

                this.currentTariffNameIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelTariffIconColor));
                this.currentTariffGbPriceIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelTariffIconColor));
                this.currentTariffSummaryIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelTariffIconColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTariffName, viewModelHasDiscountBadgeValueTariffName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTariffNumber, viewModelHasDiscountBadgeValueTariffContractNumber);
            // The summary text view shows the tariff's speed value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeTariffCurrentTariffSummary, viewModelHasDiscountBadgeValueTariffSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTariffGbPrice, viewModelHasDiscountBadgeValueTariffPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so there is no field change to
        // react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
