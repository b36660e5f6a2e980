/*
 * Binds one checkout entry row to a CheckoutEntryViewModel. It sets the texts, the icon, the
 * subtitle colour, a tag on the root layout and the visibility of most views, and routes clicks on
 * the action button and edit icon back to the view model. mDirtyFlags drives executeBindings:
 * setViewModel sets 0x1 and invalidateAll sets 0x2. During a pass, 0x4 or 0x8 is added to a local
 * copy from isPriceUnitSet. The two click listeners are attached only on a 0x2 pass and read
 * mViewModel at click time, so swapping view models needs no new listeners.
 */
package de.talvovio.meincongstar.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.features.options.checkout.CheckoutEntryViewModel;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class CheckoutEntryBindingImpl extends CheckoutEntryBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all twelve slots from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView discountText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public CheckoutEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, one for each view cast below and for discountText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckoutEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.detailText.setTag(null);
        this.actionButton.setTag(null);
        this.priceText.setTag(null);
        this.editIcon.setTag(null);
        this.titleText.setTag(null);
        this.contentContainer.setTag(null);
        this.badgeText.setTag(null);
        // The discount view comes from slot 8 and is taken after super, since the parent
        // constructor has no parameter for it.
        this.discountText = (android.widget.TextView) bindings[8];
        this.discountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2, for mCallback31 and this listener, let _internalCallbackOnClick tell
        // action button clicks from edit icon clicks.
        mCallback32 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that makes executeBindings attach the click listeners,
                // so they are set on the first pass and after any later invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts at
            // all ones and invalidateAll then sets 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.options.checkout.CheckoutEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.checkout.CheckoutEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone rebinds the content but not the listeners, which look up the current
            // view model when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setViewModel for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutEntryViewModel viewModel = mViewModel;
        // Nonzero when 0x1 or 0x2 is set; every view write in the main block depends on it, while
        // the listeners depend on 0x2 alone.
        long bindingFlags = dirtyFlags & 0x3L;
        CharSequence viewModelDiscountText = null;
        Spannable viewModelInfoText;
        Drawable viewModelIcon;
        boolean viewModelIsIconVisible;
        boolean viewModelHasFootnotes;
        boolean viewModelIsMessagePresent;
        boolean viewModelIsPromotional;
        boolean viewModelIsDetailVisible;
        boolean viewModelIsInfoVisible;
        boolean viewModelIsSubtitleVisible;
        boolean viewModelIsPriceUnitSetValue;
        Object viewModelOptionGroupTypeTag;
        CharSequence viewModelSubtitle;
        String viewModelTitle;
        Spannable viewModelDetail;
        int viewModelSubtitleColor;
        Spannable viewModelUnitLabel;

        if (bindingFlags != 0) {
            SpannableStringBuilder viewModelDiscountTextBuilder;
            OptionGroupType viewModelOptionGroupType;
            // With a null view model the else branch falls back to null, false and 0, so texts are
            // cleared and each visibility is computed from false.
            if (viewModel != null) {
                viewModelInfoText = viewModel.getInfoText();
                viewModelIcon = viewModel.getIcon();
                viewModelIsIconVisible = viewModel.isIconVisible();
                viewModelHasFootnotes = viewModel.hasFootnotes();
                viewModelDiscountTextBuilder = viewModel.getDiscountText();
                viewModelIsMessagePresent = viewModel.isMessagePresent();
                viewModelIsPromotional = viewModel.isPromotional();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelIsDetailVisible = viewModel.isDetailVisible();
                viewModelIsInfoVisible = viewModel.isInfoVisible();
                viewModelIsSubtitleVisible = viewModel.isSubtitleVisible();
                viewModelIsPriceUnitSetValue = viewModel.isPriceUnitSet();
                viewModelTitle = viewModel.getTitle();
                viewModelDetail = viewModel.getDetail();
                viewModelSubtitleColor = viewModel.getSubtitleColor();
                viewModelOptionGroupType = viewModel.getOptionGroupType();
                viewModelUnitLabel = viewModel.getUnitLabel();
            }
            else {
                viewModelInfoText = null;
                viewModelIcon = null;
                viewModelDiscountTextBuilder = null;
                viewModelSubtitle = null;
                viewModelTitle = null;
                viewModelDetail = null;
                viewModelOptionGroupType = null;
                viewModelUnitLabel = null;
                viewModelIsIconVisible = false;
                viewModelHasFootnotes = false;
                viewModelIsMessagePresent = false;
                viewModelIsPromotional = false;
                viewModelIsDetailVisible = false;
                viewModelIsInfoVisible = false;
                viewModelIsSubtitleVisible = false;
                viewModelIsPriceUnitSetValue = false;
                viewModelSubtitleColor = 0;
            }


                // Records isPriceUnitSet in the local flags as 0x8 when true or 0x4 when false;
                // these bits never reach mDirtyFlags and only decide whether isClassic is read
                // below.
                if (bindingFlags != 0) {
                    if (viewModelIsPriceUnitSetValue) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            CharSequence viewModelOptionGroupName = null;
            // The root tag becomes the option group's string representation, or null when the view
            // model or its group type is null.
            if (viewModelOptionGroupType != null) {
                // read viewModel.optionGroupType.stringRepresentation
                viewModelOptionGroupName = viewModelOptionGroupType.getStringRepresentation();
            }
            viewModelOptionGroupTypeTag = viewModelOptionGroupName;
            viewModelDiscountText = viewModelDiscountTextBuilder;
        }
        else {
            // Reached when neither 0x1 nor 0x2 is set; nothing in the main write block runs, and
            // these defaults only satisfy definite assignment.
            viewModelSubtitle = null;
            viewModelTitle = null;
            viewModelInfoText = null;
            viewModelIcon = null;
            viewModelDetail = null;
            viewModelOptionGroupTypeTag = null;
            viewModelUnitLabel = null;
            viewModelSubtitleColor = 0;
            viewModelIsIconVisible = false;
            viewModelHasFootnotes = false;
            viewModelIsMessagePresent = false;
            viewModelIsPromotional = false;
            viewModelIsDetailVisible = false;
            viewModelIsInfoVisible = false;
            viewModelIsSubtitleVisible = false;
            viewModelIsPriceUnitSetValue = false;
        }
        // isClassic is only read when the price unit is set
        boolean viewModelIsClassic = ((dirtyFlags & 0x8L) != 0 && viewModel != null) ? viewModel.isClassic() : false;
        // The discount text is visible only when the price unit is set and isClassic is true. For
        // example, isPriceUnitSet true with isClassic false gives false, and isPriceUnitSet false
        // gives false without isClassic being read.
        boolean discountTextVisible = bindingFlags != 0 ? (viewModelIsPriceUnitSetValue ? viewModelIsClassic : false) : false;
        if (bindingFlags != 0) {

            this.rootLayout.setTag(viewModelOptionGroupTypeTag);
            // Each boolean is turned into a visibility by
            // DataBindingConversions.convertBooleanToVisibility and boxed for
            // SafeUnboxDataBindingAdapters.setVisibility.
            SafeUnboxDataBindingAdapters.setVisibility(this.infoText, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsInfoVisible))));
            this.infoText.setText(viewModelInfoText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            // The colour is 0 when there is no view model.
            this.subtitleText.setTextColor(viewModelSubtitleColor);
            SafeUnboxDataBindingAdapters.setVisibility(this.subtitleText, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsSubtitleVisible))));
            SafeUnboxDataBindingAdapters.setVisibility(this.iconImage, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsIconVisible))));
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIcon);
            TextViewBindingAdapter.setText(this.detailText, viewModelDetail);
            SafeUnboxDataBindingAdapters.setVisibility(this.detailText, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsDetailVisible))));
            SafeUnboxDataBindingAdapters.setVisibility(this.actionButton, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsMessagePresent))));
            TextViewBindingAdapter.setText(this.priceText, viewModelUnitLabel);
            // priceText depends on the same isPriceUnitSet flag that gates discountText, so
            // discountText can show only when priceText does.
            SafeUnboxDataBindingAdapters.setVisibility(this.priceText, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsPriceUnitSetValue))));
            SafeUnboxDataBindingAdapters.setVisibility(this.editIcon, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelHasFootnotes))));
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            // contentContainer and badgeText share isPromotional, so they appear and disappear
            // together.
            SafeUnboxDataBindingAdapters.setVisibility(this.contentContainer, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsPromotional))));
            SafeUnboxDataBindingAdapters.setVisibility(this.badgeText, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(viewModelIsPromotional))));
            TextViewBindingAdapter.setText(this.discountText, viewModelDiscountText);
            SafeUnboxDataBindingAdapters.setVisibility(this.discountText, Integer.valueOf(DataBindingConversions.convertBooleanToVisibility(Boolean.valueOf(discountTextVisible))));
        }
        // The listeners are attached only on a pass with 0x2 set; they need no refresh on
        // setViewModel because the handler reads mViewModel when a click arrives.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback31);
            this.editIcon.setOnClickListener(mCallback32);
        }
    }

    /**
     * Called by both click listeners with their source id: 1 publishes the view model's message, 2
     * its footnotes, and any other id does nothing. A click while the view model is null is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.talvovio.meincongstar.features.options.checkout.CheckoutEntryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel.publishMessage()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.publishMessage();
                }
                break;
            }
            case 2: {
                // viewModel.publishFootnotes()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.publishFootnotes();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isPriceUnitSet is false
        flag 3 (0x8L): viewModel.isPriceUnitSet is true
    flag mapping end*/
}
