/*
 * Connects the start-legitimation layout to a StartLegitimationActivity and a
 * StartLegitimationViewModel. The constructor maps the inflated views into an array, hands most of
 * them to the base class, builds numbered click callbacks and marks everything dirty. Each setter
 * records its variable as a bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits, pushes view-model values into the views and attaches the click listeners.
 * Clicks come back through onViewClicked, which dispatches on the callback number to whichever
 * activity or view model is set at click time.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class StartLegitimationBindingImpl extends StartLegitimationBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included binding layouts for mapBindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 11 to 17 of the
        // bindings array. mapBindings fills slots 0 to 10 with the tagged views that do have one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_legitimation_toolbar, 11);
        sViewsWithIds.put(R.id.start_legitimation_scroll_view, 12);
        sViewsWithIds.put(R.id.start_legitimation_workflow_number_title, 13);
        sViewsWithIds.put(R.id.start_legitimation_order_number_title, 14);
        sViewsWithIds.put(R.id.start_legitimation_headline, 15);
        sViewsWithIds.put(R.id.start_legitimation_description, 16);
        sViewsWithIds.put(R.id.start_legitimation_info_text, 17);
    }
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout2;
    @NonNull
    private final android.widget.LinearLayout sectionLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public StartLegitimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 18 covers indices 0 through 17, and 17 is the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StartLegitimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields: this binding reacts only to its two setters and never to
        // field changes, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.contentLayout2 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find each bound view.
        this.contentLayout2.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[8];
        this.sectionLayout.setTag(null);
        this.nextButton.setTag(null);
        this.contentLayout.setTag(null);
        this.helpButton.setTag(null);
        this.stepLayout.setTag(null);
        this.footerText.setTag(null);
        this.infoView.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.retryButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // Sets the full-bind bit and schedules the first pass, which attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone already selects both branches of
                // executeBindings: the view-model mask 0x6 includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-bind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 3 are the same ones the matching setters pass to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell that the variable is not part of this
        // layout.
        switch(variableId) {
            case 4:
                setActivity((de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity) variable);
                break;
            case 3:
                setViewModel((de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x1 is set, but neither mask in executeBindings tests it, so a new activity
            // changes no view. onViewClicked reads this.activity at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass refreshes the visibility and texts
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Snapshots and clears the flags under the lock. A setter that runs during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationViewModel viewModel = this.viewModel;
        // Worked case: after invalidateAll, 0x4 & 0x6 is 0x4, and after setViewModel, 0x2 & 0x6 is
        // 0x2, so both reach this branch. With no view model set the branch is skipped, and the
        // views keep whatever visibility and text they already had.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // The POSTIDENT step shows only when the order has its identification URL and code.
            int identification = DataBindingConversions.toVisibility(viewModel.isIdentificationAvailable());
            // One visibility value, computed once, drives all four views, so they appear and
            // disappear together.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.nextButton, identification);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.stepLayout, identification);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.footerText, identification);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.infoView, identification);
            TextViewBindingAdapter.setText(this.errorText, viewModel.getOrderNumber());
            TextViewBindingAdapter.setText(this.hintText, viewModel.getIdentificationCode());
        }
        // Listeners are attached only on a full bind, because the callbacks are fixed objects that
        // depend on neither variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(mCallback2);
            this.contentLayout.setOnClickListener(mCallback1);
            this.retryButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // Both variables are read when the click happens, so a click uses the activity or view
        // model set last, even before a rebind. A null target makes the click do nothing.
        de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity activity = this.activity;
        de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationViewModel viewModel = this.viewModel;
        // Number 3 is the retryButton callback, 2 the nextButton callback and 1 the contentLayout
        // callback, as attached in executeBindings.
        switch(sourceId) {
            case 3:
                if (viewModel != null) viewModel.copyIdentificationCode(getRoot().getContext());
                break;
            case 2:
                if (viewModel != null) viewModel.requestPostidentApp();
                break;
            case 1:
                if (activity != null) activity.clearInputFocus();
                break;
        }
    }
}
