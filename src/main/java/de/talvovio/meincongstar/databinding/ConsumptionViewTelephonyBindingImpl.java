/*
 * Binds a telephony consumption view model to a root LinearLayout, an error view and two included
 * layouts, the main SMS/telephony section and the details section. Changes arrive through setModel
 * or through M, which sets one bit in mDirtyFlags for each observed field. r then takes and clears
 * those bits under the lock and refreshes only the views whose mask the bits hit. The model is
 * passed on to both included bindings. H, E and U also forward to them, so invalidation, pending
 * work and the lifecycle owner cover all three bindings.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class ConsumptionViewTelephonyBindingImpl extends ConsumptionViewTelephonyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The arrays below pair each included layout name with slot 2 or 3 and
        // its layout resource, and the constructor later casts those slots to mainBinding and
        // detailsBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(0, new String[] {"consumption_main_sms_telephony", "consumption_details_telephony"},
            new int[] {2, 3},
            new int[] {de.talvovio.meincongstar.R.layout.consumption_main_sms_telephony, de.talvovio.meincongstar.R.layout.consumption_details_telephony});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Kept only in this class, while mainBinding is passed to the base class. r gives it the same
     * model as mainBinding.
     */
    @Nullable
    private final ConsumptionDetailsTelephonyBinding detailsBinding;

    public ConsumptionViewTelephonyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // K fills four slots: 0 is the root LinearLayout, 1 is the error view, and 2 and 3 are the
        // included bindings. This matches the four slots declared in sIncludes.
        this(bindingComponent, root, K(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsumptionViewTelephonyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 covers field ids 0 to 3, which M handles.
        super(bindingComponent, root, 4
            , (de.talvovio.meincongstar.features.consumption.ConsumptionErrorView) bindings[1]
            , (de.talvovio.meincongstar.databinding.ConsumptionMainSmsTelephonyBinding) bindings[2]
            );
        this.errorView.setTag(null);
        T(this.mainBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsBinding = (de.talvovio.meincongstar.databinding.ConsumptionDetailsTelephonyBinding) bindings[3];
        T(this.detailsBinding);
        V(root);
        // Sets the full-rebind flag so that the first pass of r writes every view.
        H();
    }

    @Override
    public void H() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in r contains it, so every branch runs.
                // For example, 0x20 & 0x31 is nonzero.
                mDirtyFlags = 0x20l;
        }
        // The included bindings are invalidated as well, because r only hands them the model and
        // does not rewrite their views.
        mainBinding.H();
        detailsBinding.H();
        Q();
    }

    @Override
    public boolean E() {
        synchronized(this) {
            // This binding's own pending bits are checked first, then each included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainBinding.E()) {
            return true;
        }
        if (detailsBinding.E()) {
            return true;
        }
        return false;
    }

    @Override
    public void U(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.U(lifecycleOwner);
        // The same lifecycle owner is handed to both included bindings.
        mainBinding.U(lifecycleOwner);
        detailsBinding.U(lifecycleOwner);
    }

    @Override
    public boolean X(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and it is taken as the model. Any other id returns
        // false and changes nothing.
        if (11 == variableId) {
            setModel((de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 makes every model-dependent branch in r run, because 0x31, 0x32, 0x38 and
            // 0x30 all contain it.
            mDirtyFlags |= 0x10l;
        }
        h(11);
        super.Q();
    }

    @Override
    protected boolean M(int localFieldId, Object object, int fieldId) {
        // Local field ids match the Z calls in r: 0 is the description, 1 the note and 3 the
        // title, while 2 is the main include. Each handler returns true only for fieldId 0, which
        // is also the only case where it sets its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDescription((BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNote((BindableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeMainBinding((de.talvovio.meincongstar.databinding.ConsumptionMainSmsTelephonyBinding) object, fieldId);
            case 3 :
                return onChangeModelTitle((BindableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainBinding(de.talvovio.meincongstar.databinding.ConsumptionMainSmsTelephonyBinding MainBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in none of the masks in r. A change in the main include therefore
                    // marks this binding as pending without rewriting any of its own views.
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNote(BindableField<CharSequence> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(BindableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(BindableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void r() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one synchronized step means a change that arrives
            // during the rest of r sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TelephonyConsumptionViewModel model = mModel;
        java.lang.String modelDescriptionValue = null;
        java.lang.String modelTitleValue = null;
        boolean modelNoteNotNull = false;
        boolean modelTitleNotNull = false;

        // 0x3b is every bit except 0x4. Example: only the title changed, so dirtyFlags is 0x8.
        // Then 0x8 & 0x31 and 0x8 & 0x32 are both 0, and 0x8 & 0x38 is 0x8, so only the title and
        // the error view's visibility are refreshed.
        if ((dirtyFlags & 0x3bl) != 0) {
            if (((dirtyFlags & 0x31l) != 0)) {
                    BindableField<java.lang.String> modelDescription = null;
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                    // Called even when modelDescription is null, with field id 0, which is the id
                    // M routes to onChangeModelDescription.
                    Z(0, modelDescription);

                    if (modelDescription != null) {
                        // read model.description.value
                        modelDescriptionValue = modelDescription.f();
                    }
            }
            if (((dirtyFlags & 0x32l) != 0)) {
                    BindableField<CharSequence> modelNote = null;
                    if (model != null) {
                        // read model.note
                        modelNote = model.getNote();
                    }
                    Z(1, modelNote);

                    // read model.note.value != null
                    modelNoteNotNull = (modelNote != null ? (CharSequence) modelNote.f() : null) != null;
            }
            if (((dirtyFlags & 0x38l) != 0)) {
                    BindableField<java.lang.String> modelTitle = null;
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    Z(3, modelTitle);

                    if (modelTitle != null) {
                        // read model.title.value
                        modelTitleValue = modelTitle.f();
                    }

                    // read model.title.value != null
                    modelTitleNotNull = modelTitleValue != null;
            }
        }
        // With a null model every value stays null and both booleans stay false. The error view
        // then gets null texts, and the root layout's visibility is computed from false.
        if ((dirtyFlags & 0x31l) != 0) {
            this.errorView.setDescription(modelDescriptionValue);
        }
        if ((dirtyFlags & 0x38l) != 0) {
            this.errorView.setTitle(modelTitleValue);
            // The error view's visibility depends only on whether the title value is non-null, not
            // on the description.
            SafeUnboxDataBindingAdapters.setVisibility(this.errorView, DataBindingConversions.booleanToVisibility(modelTitleNotNull));
        }
        if ((dirtyFlags & 0x30l) != 0) {
            // The model is forwarded only when the model itself changed or a full rebind is
            // pending. Field-level bits 0x1, 0x2 and 0x8 do not send it again.
            this.mainBinding.setModel(model);
            this.detailsBinding.setModel(model);
        }
        if ((dirtyFlags & 0x32l) != 0) {
            // The visibility of the whole root layout depends on whether the note value is
            // non-null.
            SafeUnboxDataBindingAdapters.setVisibility(this.rootLayout, DataBindingConversions.booleanToVisibility(modelNoteNotNull));
        }
        t(mainBinding);
        t(detailsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): model.description
        flag 1 (0x2l): model.note
        flag 2 (0x4l): mainBinding
        flag 3 (0x8l): model.title
        flag 4 (0x10l): model
        flag 5 (0x20l): null
    flag mapping end*/
}
