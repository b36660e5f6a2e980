/*
 * Binds the pinpuks layout to a PinPuksViewModel by observing two of its live values. A loading
 * flag drives the loading state of the root layout, and a list of PinPuk items fills the recycler
 * view and sets its visibility. A change to either value, a new view model, or invalidateAll each
 * sets its own bit in mDirtyFlags. executeBindings takes and clears the flags, re-reads and
 * re-registers only the live values whose bit group is set, then updates only the views that
 * depend on them. Without a view model, the loading value and the list are both null.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.livedata.MutableLiveValue;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.pinpuks.PinPuksViewModel;
import de.talvovio.meincongstar.features.pinpuks.mars.PinPuk;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.LoadingBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

import java.util.List;

public class PinpuksBindingImpl extends PinpuksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four id-only views fill slots 2 to 5, while slots 0
        // and 1 are the root and the recycler view, the views with binding expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.page_layout, 3);
        sViewsWithIds.put(R.id.not_available_text, 4);
        sViewsWithIds.put(R.id.info_text, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PinpuksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PinpuksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 observes the loading live value and slot 1 the
        // pinPuks list. These match the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (InfoTextView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is loading changed, 0x2 is list changed, 0x4 is view model
                // replaced, and 0x8 is full invalidation.
                mDirtyFlags = 0x8L;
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
            // Variable id 11 is the view model; any other id is refused with false.
            if (11 == variableId) {
                setViewModel((PinPuksViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinPuksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x4 makes the next pass re-read both live values from the new view model and
            // move the observers from the old values to the new ones.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 11 that the view model changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration. The cast holds
                // because only the loading value is registered in slot 0, and only the list in
                // slot 1.
                return onLoadingChanged((MutableLiveValue<Boolean>) object, fieldId);
            case 1 :
                return onPinPuksChanged((MutableLiveValue<List<PinPuk>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveValue<Boolean> IViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observed value itself changed, and returning true tells the base
            // class a rebind is needed. Any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPinPuksChanged(MutableLiveValue<List<PinPuk>> ViewModelPinPuks, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinPuksViewModel viewModel = mViewModel;
        boolean showList = false;
        MutableLiveValue<Boolean> viewModelLoading;
        List<PinPuk> viewModelPinPuksGet;

        // 0xf covers all four bits, so this block runs whenever anything is dirty. Each inner test
        // then narrows the work to one value.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd stands for loading, view model or invalidation. Example: a loading change alone
            // sets 0x1, so this block runs while the 0xe block is skipped and the list is left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingLiveData();
                } else {
                    viewModelLoading = null;
                }
                // Re-registering slot 0 detaches the observer from any previous live value and
                // attaches it to this one, or to nothing when this one is null.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoading.getValue();
                }
            } else {
                viewModelLoading = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveValue<List<PinPuk>> viewModelPinPuks;
                if (viewModel != null) {
                    // read viewModel.pinPuks
                    viewModelPinPuks = viewModel.getPinPuksLiveData();
                } else {
                    viewModelPinPuks = null;
                }
                updateLiveDataRegistration(1, viewModelPinPuks);
                if (viewModelPinPuks != null) {
                    // read viewModel.pinPuks.get()
                    viewModelPinPuksGet = viewModelPinPuks.getValue();
                } else {
                    viewModelPinPuksGet = null;
                }
                // the list is shown unless it is known to be empty
                if (viewModelPinPuksGet != null) {
                    showList = viewModelPinPuksGet.isEmpty();
                }
                // The flip inverts the emptiness result. A null list stays false and becomes true,
                // an empty list becomes false, and a list with three items becomes true.
                showList ^= true;
            } else {
                viewModelPinPuksGet = null;
            }
        } else {
            viewModelLoading = null;
            viewModelPinPuksGet = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The loading adapter receives the whole live value, not its content, together with
            // the root layout; the value is null when no view model is set.
            LoadingBindingAdapters.bindLoading(this.mboundView0, viewModelLoading, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.recyclerView, DataBindingConversions.toVisibility(showList));
            // Hands the list, which may be null, and the list_item_pinpuk layout to
            // CheckoutBindingAdapters.setItems. The raw List cast drops the PinPuk element type
            // for that call.
            CheckoutBindingAdapters.setItems(this.recyclerView, (List) viewModelPinPuksGet, R.layout.list_item_pinpuk, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
