/*
 * Connects a layout with several root views to a TopUpVariantBViewModel, for click handling only.
 * A full pass attaches two id-carrying listeners to secondLayout and thirdLayout. onViewClicked
 * then forwards each id to selectCashCode or selectDirectDebit on whatever view model is current
 * at click time. No view-model field is observed, so setting a new view model updates nothing on
 * screen.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.features.topup.variantb.TopUpVariantBViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;

public class TopupVariantBBindingImpl extends TopupVariantBBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    private long dirtyFlags = -1L;

    /**
     * Takes the layout's root views as an array. mapBindings fills 3 slots from them, and roots[0]
     * becomes the base-class root.
     */
    public TopupVariantBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private TopupVariantBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 0 becomes firstLayout, slot 2
        // secondLayout and slot 1 thirdLayout.
        super(bindingComponent, roots[0], 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        // Every root in the array, not just roots[0], receives this binding as its tag.
        setRootTag(roots);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-pass bit and 0x1 the view-model bit set by setViewModel.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id this binding notifies for its viewModel variable.
        if (2 != variableId) {
            return false;
        }
        setViewModel((TopUpVariantBViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable TopUpVariantBViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers no view update in executeBindings. It only keeps hasPendingBindings
            // true until the next pass clears it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.topup.variantb.TopUpVariantBViewModel viewModel = mViewModel;

        // firstLayout gets no listener. secondLayout selects the cash code (id 2), and
        // thirdLayout selects direct debit (id 1).
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full pass. The listeners read mViewModel when clicked, so a later
            // setViewModel needs no reattachment.
            this.secondLayout.setOnClickListener(secondClickListener);
            this.thirdLayout.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // A click while mViewModel is null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TopUpVariantBViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectDirectDebit();
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                TopUpVariantBViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCashCode();
                }

                break;
            }
        }
    }
}
