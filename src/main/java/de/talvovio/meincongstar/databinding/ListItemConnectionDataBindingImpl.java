/*
 * Binds a connection data row. setModel stores a ConnectionDataListItemViewModel, flags it dirty
 * and asks for a rebind, and executeBindings then copies the amount, date, icon, subject, time and
 * unit into six views. invalidateAll sets bit 0x2 and setModel ORs in bit 0x1, and a pass applies
 * values whenever either bit is set.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel;

public class ListItemConnectionDataBindingImpl extends ListItemConnectionDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Two view ids are mapped to slots 7 and 8, so mapBindings finds those views by id rather
        // than by tag. The constructor reads them as the spacer View and the Barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362253, 7);
        sViewsWithIds.put(2131362242, 8);
    }

    public ListItemConnectionDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the seven tagged views plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemConnectionDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Together with the parent constructor's renaming, the fields end up as titleText = slot
        // 6, subtitleText = slot 3, detailText = slot 5, statusText = slot 4, priceText = slot 2,
        // iconView = slot 1 and rootLayout = slot 0.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // This schedules a first pass, so the views are reset even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 5 maps to the model. Any other id returns false.
        if (5 == variableId) {
            setModel((ConnectionDataListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ConnectionDataListItemViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // The OR keeps the full-rebind bit if one is pending. A model change on its own gives
            // 0x1, which still passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setModel during the pass marks
            // the binding again for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUnitDe = null;
        java.lang.String modelDate = null;
        int modelIconRes = 0;
        java.lang.String modelTime = null;
        java.lang.String modelSubject = null;
        de.talvovio.meincongstar.features.connectiondata.ConnectionDataListItemViewModel model = this.model;
        java.lang.CharSequence modelAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every text null and the icon resource at 0.
                if (model != null) {
                    // read model.getAmount()
                    modelAmount = model.getAmount();
                    // read model.getIconRes()
                    modelIconRes = model.getIconRes();
                    // read model.getTime()
                    modelTime = model.getTime();
                    // read model.getDate()
                    modelDate = model.getDate();
                    // read model.getUnit()
                    modelUnitDe = model.getUnit();
                    // read model.getSubject()
                    modelSubject = model.getSubject();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount is passed as a CharSequence rather than a String, so any spans the model
            // builds reach titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelDate);
            // setImageResource receives 0 when the model is null and the model's icon resource id
            // otherwise.
            this.iconView.setImageResource(modelIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, modelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelUnitDe);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value starts as all ones, but the constructor's invalidateAll replaces it with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
