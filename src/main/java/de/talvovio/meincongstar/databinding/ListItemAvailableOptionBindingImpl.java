/*
 * Fills one available-option row from an AvailableOptionItemViewModel. Setting the view model
 * marks bit 0x1 and requests a rebind. executeBindings then sets the title and subtitle and turns
 * the iconVisible and hasTerms flags into view visibility. A tap on the icon calls onIconClick on
 * the current view model.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ListItemAvailableOptionBindingImpl extends ListItemAvailableOptionBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expressions, so it is found by id into slot 6.
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ListItemAvailableOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemAvailableOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not slot order: for
        // example, the icon is slot 5 and the root is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the setup bit; the 0x3 mask includes it, so the first pass also fills
                // every view.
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
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the content but does not re-attach the icon listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change is ever reported here.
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
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel
        de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel viewModel = mViewModel;
        // viewModel.hasTerms
        boolean viewModelHasTermsValue = false;
        // viewModel.subtitle
        android.text.Spannable viewModelSubtitleValue = null;
        // viewModel.iconVisible
        boolean viewModelIconVisible = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the values keep their defaults, false and null, and the views
            // below receive those.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelHasTermsValue = viewModel.hasTerms();
                viewModelTitle = viewModel.getTitle();
                viewModelIconVisible = viewModel.isIconVisible();
                viewModelSubtitleValue = viewModel.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only once. The handler reads mViewModel at click time, so a later view
            // model gets the taps.
            this.iconImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The boolean is converted to a visibility value and boxed for the adapter's
            // setVisibility.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.iconImage, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelIconVisible))));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
            // The price text and mboundView1 share the hasTerms flag, so they are shown or hidden
            // together.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.priceText, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelHasTermsValue))));
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.mboundView1, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelHasTermsValue))));
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The sourceId is ignored because the icon is the only click source. With no view model
        // the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onIconClick();
        }
    }
}
