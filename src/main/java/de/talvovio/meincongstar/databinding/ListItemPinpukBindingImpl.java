/*
 * Fills one list row from a PinPuk: the PIN goes into titleText, the PUK into subtitleText, and
 * the title into actionText, which also takes its visibility from whether a title exists. setPuk
 * stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a
 * rebind. Later, executeBindings takes and clears the flags under the instance lock, works out the
 * display strings and writes them to the views. Every check in that pass uses the mask 0x3, so
 * either bit causes a full refresh of all three texts.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.features.pinpuks.mars.PinPuk;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class ListItemPinpukBindingImpl extends ListItemPinpukBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each layout id is given a slot in the bindings array: slot 4 is the barrier, and slots 5
        // and 6 are the status and caption views, matching the casts in the private constructor.
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.barrier, 4);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.status_text_view, 5);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.caption_text_view, 6);
    }

    public ListItemPinpukBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemPinpukBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (Barrier) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        View view = root;
        setRootTag(view);
        // Marks the row dirty so the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because each test in executeBindings uses the mask
                // 0x3, which includes this bit.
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
        // 5 is the id of the puk variable. Any other id leaves the state alone and returns false.
        if (5 == variableId) {
            setPuk((PinPuk) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setPuk(@Nullable PinPuk Puk) {
        this.mPinPuk = Puk;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // then marks its bit again and starts another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pinValue = null;
        boolean pinValueEmpty = false;
        String pukValue = null;
        boolean pukValueEmpty = false;
        // The field is read once, so the whole pass works on one item even if setPuk runs at the
        // same time.
        PinPuk puk = mPinPuk;
        String pinPukTitle = null;
        boolean titleVisible = false;
        String rawPin = null;
        String rawPuk = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (puk != null) {
                    rawPuk = puk.getPuk();
                    pinPukTitle = puk.getTitle();
                    rawPin = puk.getPin();
                }

                // Only null counts as missing. For a PinPuk with PIN "1234" and a null PUK, the
                // row shows "1234" and "-"; an empty string is shown as it is.
                pukValueEmpty = (rawPuk) == (null);
                // The title decides whether actionText can be seen. With a null item, both values
                // become "-" and the title is null.
                titleVisible = (pinPukTitle) != (null);
                pinValueEmpty = (rawPin) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(pukValueEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pinValueEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // a missing value is shown as "-"
                pukValue = (pukValueEmpty) ? ("-") : (rawPuk);
                pinValue = (pinValueEmpty) ? ("-") : (rawPin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The PIN goes to titleText and the PUK to subtitleText. Swapping these two lines
            // would swap what the row shows.
            TextViewBindingAdapter.setText(this.titleText, pinValue);
            TextViewBindingAdapter.setText(this.subtitleText, pukValue);
            TextViewBindingAdapter.setText(this.actionText, pinPukTitle);
            // actionText's visibility comes from toVisibility(titleVisible), so a null title and a
            // null item are handled the same way.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.actionText, DataBindingConversions.toVisibility(titleVisible));
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
