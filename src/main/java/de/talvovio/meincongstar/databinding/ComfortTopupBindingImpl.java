/*
 * Connects a comfort top-up screen's button to its activity. A click calls openComfortTopUp on
 * whatever activity is set at click time, and the button is passed once to styleButton with a
 * drawable and a colour resource. Views are collected into an 8-slot array: the root at slot 0 and
 * the button at slot 1 come from layout tags, and slots 2 to 7 come from the id table. setActivity
 * only sets bit 0x1, which executeBindings does not act on, because the click handler reads
 * mActivity itself.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ComfortTopupBindingImpl extends ComfortTopupBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table fills slots 2 to 7; slots 0 and 1 hold the root and the button.
        sViewsWithIds.put(R.id.comfort_topup_toolbar, 2);
        sViewsWithIds.put(R.id.comfort_topup_main_description, 3);
        sViewsWithIds.put(R.id.comfort_topup_checklist, 4);
        sViewsWithIds.put(R.id.comfort_topup_title_payment_methods, 5);
        sViewsWithIds.put(R.id.comfort_topup_payservice_images, 6);
        sViewsWithIds.put(R.id.my_contract_last_termination_period_date, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public ComfortTopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, covering the highest index used in the constructor, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComfortTopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[7]
            );
        this.topupButton.setTag(null);
        // The root LinearLayout is kept here because the parent has no field for it; its tag is
        // cleared like the button's.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set, the one bit executeBindings checks, so the first pass attaches
        // the listener and styles the button.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the activity, is accepted; other ids return false.
        if (4 == variableId) {
            setActivity((de.talvovio.meincongstar.features.topup.ComfortTopUpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable de.talvovio.meincongstar.features.topup.ComfortTopUpActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 causes no view writes on the next pass; the new activity takes effect
            // because onViewClicked reads mActivity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.topup.ComfortTopUpActivity activity = mActivity;
        // Runs only after invalidateAll; it attaches the single listener and calls styleButton on
        // the button with the drawable and colour resource ids.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topupButton.setOnClickListener(mCallback56);
            de.talvovio.meincongstar.shared.util.ButtonStylingKt.styleButton(this.topupButton, R.drawable.ic_external_tintable, R.color.text_color_white);
        }
    }

    /**
     * sourceId is not checked because mCallback56 is the only listener; a click while no activity
     * is set is ignored.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        de.talvovio.meincongstar.features.topup.ComfortTopUpActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.openComfortTopUp();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
