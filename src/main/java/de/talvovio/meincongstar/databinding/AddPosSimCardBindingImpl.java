/*
 * Binds the add-SIM-card screen to an AddPosSimCardViewModel in one direction. It builds the
 * description from the view model's phone number, sets the fixed headline, button icon and click
 * listeners, and forwards the two button clicks to the view model. There are only two dirty bits:
 * 0x1 for a new view model and 0x2 for a full rebind. No view model field is observed, so the
 * description is rebuilt only after setViewModel or invalidateAll.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.activatesim.AddPosSimCardViewModel;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import obfuscated.StyledText;

public class AddPosSimCardBindingImpl extends AddPosSimCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and scroll view go to slots 5 and 6 by id. Slots 0 to 4 are the root and the
        // four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_pos_sim_toolbar, 5);
        sViewsWithIds.put(R.id.add_pos_sim_scroll_view, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Together with the field above, these route the primary and secondary buttons, with source
     * ids 1 and 2, to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;


    // dirty flag
    private  long mDirtyFlags = -1L;

    public AddPosSimCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddPosSimCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            , (ScrollView) bindings[6]
            , (Toolbar) bindings[5]
            );
        this.primaryButton.setTag(null);
        this.descriptionText.setTag(null);
        this.headlineText.setTag(null);
        this.secondaryButton.setTag(null);
        // The root is kept as this class's own RelativeLayout field, since the base class has no
        // field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new OnClickListener(this, 1);
        secondaryClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 masks, so a full rebind rebuilds the description
                // as well as the fixed texts and listeners.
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
        // 3 is the id setViewModel announces. Any other id is rejected with false.
        if (3 == variableId) {
            setViewModel((AddPosSimCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddPosSimCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set during the pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelAddPosSimCardDescriptionAsHtml = null;
        AddPosSimCardViewModel viewModel = mViewModel;
        MSISDN viewModelMsisdn = null;
        CharSequence viewModelMsisdnFormatted = null;

        // Either bit rebuilds the description. With no view model or no number, the formatter
        // receives null as the number argument.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.msisdn
                    viewModelMsisdn = viewModel.getMsisdn();
                }


                if (viewModelMsisdn != null) {
                    // read viewModel.msisdn.toFormattedPhoneNumberString()
                    viewModelMsisdnFormatted = viewModelMsisdn.toFormattedPhoneNumberString();
                }
                // The description string resource is formatted with the number as its argument,
                // using the root view's context for resource lookup.
                viewModelAddPosSimCardDescriptionAsHtml = StyledText.formatHtml(this.getRoot().getContext(), R.string.add_pos_sim_card_description, viewModelMsisdnFormatted);
        }
        // Content that does not depend on the view model is set only on a full rebind (0x2), never
        // on a model swap alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(primaryClickListener);
            DataBindingAdapters.setTextWithFont(this.headlineText, true, this.headlineText.getResources().getString(R.string.add_pos_sim_card_headline));
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            DataBindingAdapters.setTextDrawableResTinted(this.secondaryButton, R.drawable.ic_external_tintable, R.color.talvovio_primary_prepaid);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelAddPosSimCardDescriptionAsHtml);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddPosSimCardViewModel viewModel = mViewModel;


        // 1 is the primary button and 2 the secondary one. Without a view model the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                //  is viewModel.onAddPosSimCardClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddPosSimCardClicked();
                }
                break;
            }
            case 2: {
                //  is viewModel.onOrderNewPhysicalSimClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOrderNewPhysicalSimClicked();
                }
                break;
            }
        }
    }
}
