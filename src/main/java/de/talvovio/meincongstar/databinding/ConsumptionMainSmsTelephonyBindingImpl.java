/*
 * Binds a TelephonyServiceConsumptionViewModel to a block that has an included header. Each of the
 * model's four observables (visibility, subtitle, text colour, title) has its own dirty bit (0x2,
 * 0x4, 0x8, 0x10). The model has bit 0x20, a full invalidation has bit 0x40 and the header binding
 * has bit 0x1. executeBindings re-reads only the properties whose masks match, then passes the
 * model to the header and runs the header's own bindings last. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to the header as well, so the two bindings stay in step.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConsumptionMainSmsTelephonyBindingImpl extends ConsumptionMainSmsTelephonyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // An array of 6 matches the slot count; the header layout is included under slot 0, the
        // root, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"consumption_main_header"}, new int[]{5}, new int[]{de.talvovio.meincongstar.R.layout.consumption_main_header});
        sViewsWithIds = null;
    }

    public ConsumptionMainSmsTelephonyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order read by the private constructor: 0 root, 1 subtitleText, 2 statusText, 3
        // container, 4 titleText, 5 header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConsumptionMainSmsTelephonyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: id 0 is the header binding and ids 1 to 4 are the model observables,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[3]
            , (ConsumptionMainHeaderBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        // Links the included binding to this one as its parent, so its changes reach onFieldChange
        // under id 0.
        setContainedBinding(this.headerBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated explicitly; without this it would keep stale values after a
        // full rebind.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The block still counts as pending while the header has work left, even when this
        // binding's own bits are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 is the variable id of the model
            if (11 == variableId) {
                setModel((de.talvovio.meincongstar.features.consumption.TelephonyServiceConsumptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.talvovio.meincongstar.features.consumption.TelephonyServiceConsumptionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, which it needs in order to observe LiveData on
        // its own.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to one flag bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4
        // to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ConsumptionMainHeaderBinding) object, fieldId);
            case 1 :
                return onChangeModelVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((de.talvovio.livedata.BindableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeModelTextColor((de.talvovio.livedata.BindableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelTitle((de.talvovio.livedata.BindableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ConsumptionMainHeaderBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                    // No mask in executeBindings tests 0x1; the returned true only triggers a
                    // rebind, whose final executeBindingsOn refreshes the header.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ModelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSubtitle(de.talvovio.livedata.BindableField<java.lang.CharSequence> ModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTextColor(de.talvovio.livedata.BindableField<java.lang.Integer> ModelTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTitle(de.talvovio.livedata.BindableField<java.lang.CharSequence> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            dirtyFlags = mDirtyFlags;
            // Bits set by another thread after this point stay in mDirtyFlags and start the next
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Model.subtitle.getValue() != null
        boolean modelSubtitleGetValueJavaLangObjectNull = false;
        // model.textColor
        de.talvovio.livedata.BindableField<java.lang.Integer> ModelTextColor = null;
        // safeUnbox(Model.visibility.getValue())
        boolean modelVisibilityGetValueUnboxed = false;
        // Model.title.getValue() != null
        boolean modelTitleJavaLangObjectNull = false;
        // model.visibility
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelVisibility = null;
        // model.visibility.getValue()
        java.lang.Boolean ModelVisibilityGetValue = null;
        // Model.subtitle
        de.talvovio.livedata.BindableField<java.lang.CharSequence> ModelSubtitle = null;
        // model
        de.talvovio.meincongstar.features.consumption.TelephonyServiceConsumptionViewModel Model = mModel;
        // Model.title.getValue()
        java.lang.CharSequence ModelTitleGetValue = null;
        // Model.title
        de.talvovio.livedata.BindableField<java.lang.CharSequence> ModelTitle = null;
        // Model.textColor.getValue()
        java.lang.Integer ModelTextColorGetValue = null;
        // Model.subtitle.getValue()
        java.lang.CharSequence ModelSubtitleGetValue = null;

        // 0x7e covers every bit except the header's 0x1, so a header-only change skips all model
        // reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Each block runs for its own bit, the model bit 0x20 or the full bit 0x40. Example: a
            // subtitle change sets 0x4, so only the 0x64 blocks run and the title, colour and
            // visibility are left alone.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Model != null) {
                        // read model.visibility
                        ModelVisibility = Model.getVisibility();
                    }
                    updateLiveDataRegistration(1, ModelVisibility);


                    if (ModelVisibility != null) {
                        // read model.visibility.getValue()
                        ModelVisibilityGetValue = ModelVisibility.getValue();
                    }


                    // read safeUnbox(Model.visibility.getValue())
                    modelVisibilityGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ModelVisibilityGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Model != null) {
                        // read model.subtitle
                        ModelSubtitle = Model.getSubtitle();
                    }
                    // Each observable is registered under the local field id that onFieldChange
                    // maps back to its bit.
                    updateLiveDataRegistration(2, ModelSubtitle);


                    if (ModelSubtitle != null) {
                        // read model.subtitle.getValue()
                        ModelSubtitleGetValue = ModelSubtitle.getValue();
                    }


                    // read (Model.subtitle.getValue()) != (null)
                    modelSubtitleGetValueJavaLangObjectNull = (ModelSubtitleGetValue) != (null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Model != null) {
                        // read model.textColor
                        ModelTextColor = Model.getTextColor();
                    }
                    updateLiveDataRegistration(3, ModelTextColor);


                    if (ModelTextColor != null) {
                        // read model.textColor.getValue()
                        ModelTextColorGetValue = ModelTextColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Model != null) {
                        // read model.title
                        ModelTitle = Model.getTitle();
                    }
                    updateLiveDataRegistration(4, ModelTitle);


                    if (ModelTitle != null) {
                        // read model.title.getValue()
                        ModelTitleGetValue = ModelTitle.getValue();
                    }


                    // read (Model.title.getValue()) != (null)
                    modelTitleJavaLangObjectNull = (ModelTitleGetValue) != (null);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.container, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(modelVisibilityGetValueUnboxed));
        }
        // The header's model changes only with this model (0x20) or on full invalidation (0x40),
        // not when one observable changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.headerBinding.setModel(Model);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ModelTitleGetValue);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.titleText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(modelTitleJavaLangObjectNull));
        }
        // The subtitle value sets the visibility of both subtitleText and statusText, but only
        // statusText receives it as text.
        if ((dirtyFlags & 0x64L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.subtitleText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(modelSubtitleGetValueJavaLangObjectNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ModelSubtitleGetValue);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.statusText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(modelSubtitleGetValueJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null colour unboxes to 0 before it is applied.
            this.statusText.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(ModelTextColorGetValue));
        }
        // Runs after setModel above, so any model handed to the header in this pass is bound at
        // once.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
