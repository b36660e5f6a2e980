/*
 * Binds the overview screen's layout. The constructor pulls nine views out of the inflated
 * hierarchy with mapBindings, hands six typed views to OverviewViewBinding, and keeps the root, an
 * inner LinearLayout and an included message board binding for itself. No expression of this
 * layout reads the view model, so a binding pass only clears the dirty flags and then runs the
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * message board, so the two bindings are invalidated, checked and observed together.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionView;
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionView;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionView;
import de.talvovio.meincongstar.features.currentmix.CurrentMix;
import de.talvovio.meincongstar.features.main.OverviewViewImpl;
import de.talvovio.meincongstar.features.main.OverviewViewModel;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView;

public class OverviewViewBindingImpl extends OverviewViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings. Slot 1, the LinearLayout, holds one
        // include whose binding lands in slot 2, which the constructor casts to
        // MessageBoardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"message_board"}, new int[] {2}, new int[] {2131558537});
        // Maps the ids of views without binding expressions to slots 3 to 8. The constructor
        // passes these slots to the superclass as the typed views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362831, 3);
        sViewsWithIds.put(2131362436, 4);
        sViewsWithIds.put(2131362969, 5);
        sViewsWithIds.put(2131362926, 6);
        sViewsWithIds.put(2131362271, 7);
        sViewsWithIds.put(2131362435, 8);
    }
    // views
    @NonNull
    private final OverviewViewImpl mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final MessageBoardBinding messageBoard;

    public OverviewViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverviewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (CurrentMix) bindings[7]
            , (Toolbar) bindings[8]
            , (DataConsumptionView) bindings[4]
            , (PrepaidBalanceView) bindings[3]
            , (SmsConsumptionView) bindings[6]
            , (TelephonyConsumptionView) bindings[5]
            );
        this.mboundView0 = (OverviewViewImpl) bindings[0];
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageBoard = (MessageBoardBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.messageBoard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets. Any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The included layout must be invalidated too, or its own expressions would not rerun
        // after a full invalidation.
        messageBoard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting for a clean state
        // also waits for the message board.
        if (messageBoard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageBoard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 11 is the only one this layout accepts. Any other id returns false, so
            // the caller learns the variable does not belong here.
            if (11 == variableId) {
                setViewModel((OverviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OverviewViewModel ViewModel) {
        // No binding of this layout reads the view model.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After the own flags are cleared, the message board's pending bindings run. That is the
        // whole pass, because no expression of this layout needs evaluating.
        executeBindingsOn(messageBoard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
