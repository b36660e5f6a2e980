/*
 * Binds a consumption view model's estimated text to a row in a vertical layout: it shows the text
 * and hides the whole row whenever that text is null. Changes arrive by one of three paths.
 * setModel sets bit 0x2, invalidateAll sets bit 0x4, and a change in the observed estimated
 * LiveData sets bit 0x1. executeBindings takes and clears those bits under the lock, then re-reads
 * the model. The constructor must finish mapping views and clearing tags before invalidateAll
 * schedules the first bind.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ConsumptionEstimatedBindingImpl extends ConsumptionEstimatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 are found by view id, while slots 0 and 1 are found through the tags that
        // the constructor clears.
        sViewsWithIds.put(R.id.textView_consumption_estimated_header, 2);
        sViewsWithIds.put(R.id.view_consumption_estimated_divider, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ConsumptionEstimatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array, one slot for each mapped view; the
        // private constructor below reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsumptionEstimatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; its id 0 is the estimated LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.textViewConsumptionEstimatedValue.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits; 0x4 alone is still caught
                // by the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
            // Bit 0x2 marks a new model, so the next bind re-reads the estimated field and moves
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEstimated((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value itself changed; returning true lets the base class
     * schedule a rebind.
     */
    private boolean onChangeModelEstimated(androidx.lifecycle.LiveData<java.lang.CharSequence> ModelEstimated, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Model.estimated
        androidx.lifecycle.LiveData<java.lang.CharSequence> ModelEstimated = null;
        // Model.estimated.getValue()
        java.lang.CharSequence ModelEstimatedGetValue = null;
        // Model.estimated.getValue() != null
        boolean modelEstimatedGetValueNotNull = false;
        // model
        de.talvovio.meincongstar.features.consumption.ConsumptionViewModel Model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (Model != null) {
                // read model.estimated
                ModelEstimated = Model.getEstimated();
            }
            // Registering null when there is no model drops the observer on any LiveData that was
            // observed before.
            updateLiveDataRegistration(0, ModelEstimated);


            if (ModelEstimated != null) {
                // read model.estimated.getValue()
                ModelEstimatedGetValue = ModelEstimated.getValue();
            }


            // read model.estimated.getValue() != null
            modelEstimatedGetValueNotNull = (ModelEstimatedGetValue) != (null);
        }
        // Example: with a null model the value stays null, the text is cleared and the flag is
        // false, so the whole row is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewConsumptionEstimatedValue, ModelEstimatedGetValue);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.mboundView0, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(modelEstimatedGetValueNotNull));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
