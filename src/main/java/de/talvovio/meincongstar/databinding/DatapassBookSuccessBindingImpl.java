/*
 * Binds a view model and an activity to a layout whose root is a RelativeLayout. executeBindings
 * sets the details and footer texts from string resource ids supplied by the view model, and
 * attaches a click callback to the action button. The view model setter and a full invalidation
 * schedule rebinds through the dirty bits. The activity is not read during binding; onViewClicked
 * reads it at click time and calls goToDashboard when it is present.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class DatapassBookSuccessBindingImpl extends DatapassBookSuccessBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get slots 4 to 6. Slots 0 to 3 are the root, the
        // title text, the details text and the button.
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.datapass_book_success_toolbar, 4);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.success_icon, 5);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.datapass_success_footer, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DatapassBookSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DatapassBookSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Only the two setters and
        // invalidateAll ever set flags.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Toolbar) bindings[4]
            );
        this.actionButton.setTag(null);
        this.detailsText.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, and it is the only bit that installs the click
                // listener.
                mDirtyFlags = 0x4l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setActivity and id 11 to setViewModel; any other id returns false.
        if (1 == variableId) {
            setActivity((de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessActivity) variable);
        }
        else if (11 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, so a new activity changes no view.
            // onViewClicked reads mActivity directly when a click happens.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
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
        de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessViewModel viewModel = mViewModel;
        int viewModelDetails = 0;
        int viewModelFooter = 0;

        // 0x6 covers a new view model or a full rebind. With a null view model both resource ids
        // stay 0.
        if ((dirtyFlags & 0x6l) != 0) {
                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetails = viewModel.getMessageRes();
                    // read viewModel.footer
                    viewModelFooter = viewModel.getTitleRes();
                }
        }
        if ((dirtyFlags & 0x4l) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6l) != 0) {
            // A resource id of 0 leaves the current text untouched instead of clearing it, so a
            // null view model keeps whatever text the views already show.
            if (viewModelDetails != 0) this.detailsText.setText(viewModelDetails);
            if (viewModelFooter != 0) this.footerText.setText(viewModelFooter);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked, because mCallback1 is the only listener that calls back here. A
        // click before any activity is set does nothing.
        de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.goToDashboard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): activity
        flag 1 (0x2l): viewModel
        flag 2 (0x4l): null
    flag mapping end*/
}
