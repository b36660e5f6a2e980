/*
 * Fills the consumption header from a ConsumptionViewModel's icon and title resource ids, and
 * forwards clicks on the detail button to the model. There are no observable fields, so binding
 * happens only after setModel (bit 0x1) or invalidateAll (bit 0x2). The click listener is created
 * once in the constructor and attached only on a full invalidation. Clicks read mModel when they
 * happen, so a model swapped in later receives them without the listener being attached again.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConsumptionMainHeaderBindingImpl extends ConsumptionMainHeaderBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ConsumptionMainHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsumptionMainHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.headerIcon.setTag(null);
        this.moreDetailButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that also attaches the click listener; setModel's 0x1
                // rebinds the icon and title alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 is the variable id of the model
            if (11 == variableId) {
                setModel((de.talvovio.meincongstar.features.consumption.ConsumptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.talvovio.meincongstar.features.consumption.ConsumptionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.titleRes
        int modelTitleRes = 0;
        // model
        de.talvovio.meincongstar.features.consumption.ConsumptionViewModel Model = mModel;
        // model.iconRes
        int modelIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both resource ids stay 0 and are passed on as 0.
            if (Model != null) {
                // read model.iconRes
                modelIconRes = Model.getIconRes();
                // read model.titleRes
                modelTitleRes = Model.getTitleRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTintedImage(this.headerIcon, modelIconRes, 2131099957);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTextResource(this.titleText, modelTitleRes);
        }
        // Testing 0x2 without 0x1 means the listener is set once after invalidation and not again
        // on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreDetailButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        de.talvovio.meincongstar.features.consumption.ConsumptionViewModel Model = mModel;


        boolean modelNotNull = false;


        // A null model makes the click a no-op.
        modelNotNull = (Model != null);
        if (modelNotNull) {


            Model.onDetailClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
