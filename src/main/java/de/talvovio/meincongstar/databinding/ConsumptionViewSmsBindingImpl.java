/*
 * Binds an SmsConsumptionViewModel to a layout made of an error view and two included bindings, a
 * main SMS/telephony section and an SMS details section. Description, message and title are
 * observed under local field ids 0, 1 and 3, and the included main binding under id 2. Each change
 * sets bit 1 << id. r() rereads the properties whose own bit, the model bit 0x10 or the rebind bit
 * 0x20 is set. It then fills the error view and sets the root layout's visibility from whether a
 * message value exists.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.features.consumption.ConsumptionErrorView;
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class ConsumptionViewSmsBindingImpl extends ConsumptionViewSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the error view at 1, and the included main and details
        // bindings at 2 and 3, as the include table lists.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(0, new String[]{"consumption_main_sms_telephony", "consumption_details_sms"}, new int[]
                {2, 3}, new int[]{2131558478, 2131558473});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Private here, whereas mainBinding is a public field of the base class. It still receives the
     * model, the lifecycle owner, the dirty check and the rebind.
     */
    @Nullable
    private final ConsumptionDetailsSmsBinding detailsBinding;
    // one bit per observed field (0x1..0x8), 0x10 for the model itself, 0x20 for a full rebind
    private long mDirtyFlags = -1L;

    public ConsumptionViewSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConsumptionViewSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field ids, 0 through 3, matching the four cases in M.
        super(bindingComponent, root, 4
                , (ConsumptionErrorView) bindings[1]
                , (ConsumptionMainSmsTelephonyBinding) bindings[2]
        );
        this.errorView.setTag(null);
        T(this.mainBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsBinding = (ConsumptionDetailsSmsBinding) bindings[3];
        T(this.detailsBinding);
        V(root);
        // Replaces the all-ones initial flags with the rebind bit 0x20, so the first pass runs
        // every branch.
        H();
    }

    private boolean onChangeModelDescription(BindableField<String> ModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The included main binding is itself observed as local field 2 with bit 0x4. r()'s outer mask
     * 0x3b leaves that bit out, so such a change rereads no property.
     */
    private boolean onChangeMainBinding(ConsumptionMainSmsTelephonyBinding MainBinding, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(BindableField<String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMessage(BindableField<CharSequence> ModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean E() {
        synchronized (this) {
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
    public void H() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        mainBinding.H();
        detailsBinding.H();

        Q();
    }

    @Override
    protected boolean M(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelDescription((BindableField<String>) object, fieldId);
            case 1:
                return onChangeModelMessage((BindableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeMainBinding((ConsumptionMainSmsTelephonyBinding) object, fieldId);
            case 3:
                return onChangeModelTitle((BindableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void U(@Nullable LifecycleOwner lifecycleOwner) {
        super.U(lifecycleOwner);
        this.mainBinding.U(lifecycleOwner);
        this.detailsBinding.U(lifecycleOwner);
    }

    @Override
    public boolean X(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((SmsConsumptionViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SmsConsumptionViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        h(11);
        super.Q();
    }

    @Override
    protected void r() {
        long flags = 0;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmsConsumptionViewModel model = this.model;

        String modelTitleF = null;
        boolean modelTitleHasValue = false;
        BindableField<String> modelDescription = null;
        BindableField<CharSequence> modelMessage = null;
        boolean modelMessageHasValue = false;
        BindableField<String> modelTitle = null;
        CharSequence modelMessageF = null;
        String modelDescriptionF = null;

        // 0x3b = 0x20 | 0x10 | 0x8 | 0x2 | 0x1. A pass caused only by the main binding's bit 0x4
        // skips every read and goes straight to visiting the includes.
        if ((flags & 0x3bL) != 0) {
            if ((flags & 0x31L) != 0) {
                if (model != null) {
                    modelDescription = model.getDescription();
                }
                Z(0, modelDescription);

                if (modelDescription != null) {
                    modelDescriptionF = modelDescription.f();
                }
            }
            if ((flags & 0x32L) != 0) {
                if (model != null) {
                    modelMessage = model.getMessage();
                }
                Z(1, modelMessage);

                if (modelMessage != null) {
                    modelMessageF = modelMessage.f();
                }

                // A null model or null message property leaves this false.
                modelMessageHasValue = (modelMessageF) != (null);
            }
            if ((flags & 0x38L) != 0) {
                if (model != null) {
                    modelTitle = model.getTitle();
                }
                Z(3, modelTitle);

                if (modelTitle != null) {
                    modelTitleF = modelTitle.f();
                }

                modelTitleHasValue = (modelTitleF) != (null);
            }
        }
        if ((flags & 0x31L) != 0) {
            this.errorView.setDescription(modelDescriptionF);
        }
        if ((flags & 0x38L) != 0) {
            this.errorView.setTitle(modelTitleF);
            SafeUnboxDataBindingAdapters.setVisibility(this.errorView, DataBindingConversions.toVisibility(modelTitleHasValue));
        }
        // 0x30 holds only the model and rebind bits, so the includes get the model only when it is
        // replaced or on a full rebind.
        if ((flags & 0x30L) != 0) {
            this.mainBinding.setModel(model);
            this.detailsBinding.setSmsConsumption(model);
        }
        if ((flags & 0x32L) != 0) {
            // The whole root layout, not just a text view, takes its visibility from whether the
            // message value is non-null.
            SafeUnboxDataBindingAdapters.setVisibility(this.rootLayout, DataBindingConversions.toVisibility(modelMessageHasValue));
        }

        // Both includes are visited after every pass, whatever bits were set.
        ViewDataBinding.t(mainBinding);
        ViewDataBinding.t(detailsBinding);
    }
}
