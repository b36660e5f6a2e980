/*
 * Binds a data pass row by following a chain from the model to its DataPass and on to the pass's
 * Duration and PriceTag, checking each link for null before reading the next. The title, the
 * formatted duration and the price text go into three views, and the price gets a fixed one-time
 * suffix. setModel sets bit 0x1 and asks for a rebind. executeBindings copies and clears the flags
 * and applies every value when bit 0x1 or 0x2 is set.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemDatapassBindingImpl extends ListItemDatapassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // One view is found by id and placed in slot 4, and the constructor passes it on as the
        // check ImageView.
        sViewsWithIds.put(2131362607, 4);
    }

    public ListItemDatapassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: four tagged views plus the slot 4 view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemDatapassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to rootLayout 0, durationText 1, titleText 2 and priceText 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false.
        if (5 == variableId) {
            setModel((de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit. A model change alone gives 0x1, which still
            // passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a model set during the pass marks
            // the binding again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDataPassDurationFormattedValue = null;
        de.talvovio.meincongstar.shared.domain.DataPass modelDataPass = null;
        de.talvovio.meincongstar.shared.domain.Duration modelDataPassDuration = null;
        java.lang.String modelDataPassTitle = null;
        de.talvovio.meincongstar.shared.domain.PriceTag modelPrice = null;
        java.lang.String modelPriceFormattedValue = null;
        de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel model = this.model;
        java.lang.String modelPriceOneTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each link stays null if the one before it was null. A missing model, pass,
                // duration or price therefore leaves every value that depends on it null.
                if (model != null) {
                    // read model.getDataPass()
                    modelDataPass = model.getDataPass();
                }


                if (modelDataPass != null) {
                    // read model.getDataPass().getTitle()
                    modelDataPassTitle = modelDataPass.getTitle();
                    // read model.getDataPass().getDuration()
                    modelDataPassDuration = modelDataPass.getDuration();
                    // read model.getDataPass().getPrice()
                    modelPrice = modelDataPass.getPrice();
                }


                if (modelDataPassDuration != null) {
                    // read model.getDataPass().getDuration().getFormattedValue()
                    modelDataPassDurationFormattedValue = modelDataPassDuration.getFormattedValue();
                }
                if (modelPrice != null) {
                    // read model.getDataPass().getPrice().formattedValue()
                    modelPriceFormattedValue = modelPrice.formattedValue();
                }


                // read (model.getDataPass().getPrice().formattedValue()) + (" / einmalig")
                modelPriceOneTime = (modelPriceFormattedValue) + (" / einmalig");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // durationText and titleText receive null when their links are missing, while
            // priceText always receives a non-null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, modelDataPassDurationFormattedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelPriceOneTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelDataPassTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value starts as all ones, but the constructor's invalidateAll sets it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
