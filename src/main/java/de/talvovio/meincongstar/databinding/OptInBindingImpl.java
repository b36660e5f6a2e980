/*
 * Binds the opt-in screen to OptInViewModel. A Spanned value from the view model's BindableField
 * fills the message view. Fixed resources set the title, icon and tint, and a click on the confirm
 * button calls setAccepted(true). Bit 0x1 (field changed), bit 0x2 (view model set) and bit 0x4
 * (invalidateAll) start executeBindings. Any of them refreshes the message, but only 0x4 applies
 * the static content and the click listener. The field is registered again as observed field 0 on
 * each pass, so replacing the view model moves the observation to the new model's field.
 */
package de.talvovio.meincongstar.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.features.helpandservice.privacy.OptInViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;

public class OptInBindingImpl extends OptInBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids map to slots 5 to 7. Slot 5 is the toolbar, and slots 6 and 7 are the two
        // plain View arguments.
        sViewsWithIds.put(2131362770, 5);
        sViewsWithIds.put(2131362767, 6);
        sViewsWithIds.put(2131362768, 7);
    }
    /**
     * One listener is created in the constructor and reused. It sends clicks to onViewClicked with
     * source id 1.
     */
    @Nullable
    private final View.OnClickListener mConfirmClickListener;

    public OptInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OptInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the BindableField watched in slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (Toolbar) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        View view = root;
        setRootTag(view);
        // Assigned before invalidateAll, so the listener exists by the time a pass installs it
        // under bit 0x4.
        mConfirmClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10 is the id of the viewModel variable. Any other id returns false.
        if (10 == variableId) {
            setViewModel((OptInViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the BindableField registered in executeBindings.
                return onChangeField((BindableField<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(BindableField<Spanned> Field, int fieldId) {
        // fieldId 0 means the field's value changed. Setting 0x1 makes the next pass read it
        // again, and returning true lets the base class schedule that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptInViewModel viewModel = mViewModel;
        Spanned fieldValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                BindableField<Spanned> viewModelField = null;

                if (viewModel != null) {
                    viewModelField = viewModel.getField();
                }
                // This is also called for a null field, so a field registered earlier is dropped
                // when the view model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelField);

                if (viewModelField != null) {
                    fieldValue = viewModelField.getValue();
                }
        }
        // static content, bound only on the first pass
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mConfirmClickListener);
            // The title string is read from resources during the pass, so it uses the resources of
            // the view's current context.
            DataBindingAdapters.setFormattedText(this.titleView, true, this.titleView.getResources().getString(2131886867));
            ImageViewBindingAdapter.setImageDrawable(this.iconView, AppCompatResources.getDrawable(this.iconView.getContext(), 2131231138));
            // setImageTintList exists only from API level 21, so the tint is skipped on older
            // devices.
            if(getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(Converters.convertColorToColorStateList(getColorFromResource(this.iconView, 2131099957)));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This value is null when there is no view model, no field, or no value yet, for
            // example before the field has emitted anything.
            TextViewBindingAdapter.setText(this.messageView, fieldValue);
        }
    }

    /**
     * sourceId is not checked, because only the confirm button's listener calls this method.
     */
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OptInViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;

        // With no view model set, the click does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.setAccepted(true);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
