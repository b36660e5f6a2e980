/*
 * Binds a DataConsumptionViewModel to a consumption screen: a button, an error view, message and
 * label texts, a list, a content layout, and two included child bindings that receive the same
 * model. Each of nine observable model properties is registered under a local field id. A change
 * reaches M, which sets that field's dirty bit. r() then takes and clears the bits, rereads only
 * the properties whose own bit, the model bit 0x200 or the rebind bit 0x400 is set, and pushes the
 * values into the views. E(), H() and U() carry the dirty check, full rebind and lifecycle owner
 * down to both included bindings.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.features.consumption.ConsumptionErrorView;
import de.talvovio.meincongstar.features.consumption.data.DataConsumption;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionListItem;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.RXLiveData;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the click callback built in the constructor routes taps
 * to onCallbackClick.
 */
public class ConsumptionViewDataBindingImpl extends ConsumptionViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized for ten binding slots, the same count passed to K in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The slot numbers 7 and 8 paired with the two layout names are the indices the private
        // constructor later casts to the header and details child bindings.
        sIncludes.a(0, new String[]{"consumption_main_header", "consumption_details_data"}, new int[]
                {7, 8}, new int[]{2131558477, 2131558472});
        sViewsWithIds = new SparseIntArray();
        // Slot 9 is the view keyed by this id. It becomes the last TextView handed to the super
        // constructor and, unlike the other bound views, never has its tag cleared here.
        sViewsWithIds.put(2131362479, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created once in the constructor with callback id 1. r() attaches it to the button only
     * during a full rebind.
     */
    @Nullable
    private final View.OnClickListener buttonClickCallback;
    @NonNull
    private final ConstraintLayout contentLayout;
    // one bit per observed model field (0x1..0x100), 0x200 for the model itself, 0x400 for a full rebind
    private long mDirtyFlags = -1L;
    @Nullable
    private final ConsumptionMainHeaderBinding mainHeaderBinding;
    @Nullable
    private final ConsumptionDetailsDataBinding detailsBinding;

    public ConsumptionViewDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array from K goes to the private constructor, which casts each index to its
        // view type, so the count 10 must cover slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConsumptionViewDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local field ids, one for each onChange handler that M
        // dispatches to.
        super(bindingComponent, root, 9
                , (Button) bindings[6]
                , (ConsumptionErrorView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        this.button.setTag(null);
        this.errorView.setTag(null);
        this.messageText.setTag(null);
        this.recyclerView.setTag(null);
        this.labelText.setTag(null);
        this.mainHeaderBinding = (ConsumptionMainHeaderBinding) bindings[7];
        T(this.mainHeaderBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsBinding = (ConsumptionDetailsDataBinding) bindings[8];
        T(this.detailsBinding);
        this.contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        V(root);
        this.buttonClickCallback = new OnClickListener(this, 1);
        // H() replaces the flags with the rebind bit 0x400, which every mask in r() contains. The
        // next pass therefore runs every branch, including attaching the click listener.
        H();
    }

    /**
     * Each onChange handler sets the bit 1 << local field id and returns true only for fieldId 0.
     * Examples: description id 0 sets 0x1, count id 4 sets 0x10, message id 8 sets 0x100. Any
     * other fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeModelDescription(BindableField<String> ModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelCount(BindableField<Integer> ModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelConsumption(RXLiveData<DataConsumption> ModelConsumption, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelEnabled(BindableField<Boolean> ModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelLabel(LiveData<String> ModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMessage(BindableField<CharSequence> ModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelVisible(LiveData<Boolean> ModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelItems(LiveData<List<DataConsumptionListItem>> ModelItems, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(BindableField<String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean E() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainHeaderBinding.E()) {
            return true;
        }
        if (detailsBinding.E()) {
            return true;
        }
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        mainHeaderBinding.H();
        detailsBinding.H();

        Q();
    }

    @Override
    protected boolean M(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelDescription((BindableField<String>) object, fieldId);
            case 1:
                return onChangeModelConsumption((RXLiveData<DataConsumption>) object, fieldId);
            case 2:
                return onChangeModelLabel((LiveData<String>) object, fieldId);
            case 3:
                return onChangeModelEnabled((BindableField<Boolean>) object, fieldId);
            case 4:
                return onChangeModelCount((BindableField<Integer>) object, fieldId);
            case 5:
                return onChangeModelVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeModelItems((LiveData<List<DataConsumptionListItem>>) object,
                        fieldId);
            case 7:
                return onChangeModelTitle((BindableField<String>) object, fieldId);
            case 8:
                return onChangeModelMessage((BindableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public void U(@Nullable LifecycleOwner lifecycleOwner) {
        super.U(lifecycleOwner);
        this.mainHeaderBinding.U(lifecycleOwner);
        this.detailsBinding.U(lifecycleOwner);
    }

    @Override
    public boolean X(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (11 == variableId) {
            setDataConsumption((DataConsumptionViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCallbackClick(int i, View v) {
        DataConsumptionViewModel model = this.mModel;
        boolean modelNotNull = false;
        modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.onButtonClick();
        }
    }

    @Override
    public void setDataConsumption(@Nullable DataConsumptionViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }

        h(11);
        super.Q();
    }

    @Override
    protected void r() {
        long flags = 0;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataConsumptionViewModel model = this.mModel;

        CharSequence modelMessageF = null;
        String modelDescriptionF = null;
        DataConsumption modelConsumptionF = null;
        boolean modelMessageHasValue = false;
        String modelLabelF = null;
        String modelTitleF = null;
        Boolean modelEnabledF = null;
        List<DataConsumptionListItem> modelItemsF = null;
        Integer modelCountF = null;
        Boolean modelVisibleF = null;
        boolean modelTitleHasValue = false;
        boolean modelConsumptionHasEntries = false;
        LiveData<Boolean> modelVisible = null;
        BindableField<CharSequence> modelMessage = null;
        LiveData<String> modelLabel = null;
        BindableField<String> modelTitle = null;
        LiveData<DataConsumption> modelConsumption = null;
        BindableField<Integer> modelCount = null;
        BindableField<String> modelDescription1 = null;
        BindableField<Boolean> modelEnabled = null;
        LiveData<List<DataConsumptionListItem>> modelItems = null;

        // 0x7ff is the union of all eleven bits. Even when no read runs, the included bindings are
        // still visited at the end.
        if ((flags & 0x7ffL) != 0) {
            // 0x601 = description bit 0x1 + model bit 0x200 + rebind bit 0x400. The property is
            // handed to Z under id 0, the same id M maps to onChangeModelDescription, even when it
            // is null.
            if ((flags & 0x601L) != 0) {
                // With a null model the property stays null, so the value read from it stays null
                // as well.
                if (model != null) {
                    modelDescription1 = model.getDescription();
                }
                Z(0, modelDescription1);

                if (modelDescription1 != null) {
                    modelDescriptionF = modelDescription1.f();
                }
            }
            if ((flags & 0x602L) != 0) {
                if (model != null) {
                    modelConsumption = model.getConsumption();
                }
                Z(1, modelConsumption);

                if (modelConsumption != null) {
                    modelConsumptionF = modelConsumption.f();
                }

                // hasEntries stays false when there is no consumption object, so the list then
                // gets the visibility for false.
                if (modelConsumptionF != null) {
                    modelConsumptionHasEntries = modelConsumptionF.hasEntries();
                }
            }
            if ((flags & 0x604L) != 0) {
                if (model != null) {
                    modelLabel = model.getLabel();
                }
                Z(2, modelLabel);

                if (modelLabel != null) {
                    modelLabelF = modelLabel.f();
                }
            }
            if ((flags & 0x608L) != 0) {
                if (model != null) {
                    modelEnabled = model.getEnabled();
                }
                Z(3, modelEnabled);

                if (modelEnabled != null) {
                    modelEnabledF = modelEnabled.f();
                }
            }
            if ((flags & 0x610L) != 0) {
                if (model != null) {
                    modelCount = model.getCount();
                }
                Z(4, modelCount);

                if (modelCount != null) {
                    modelCountF = modelCount.f();
                }
            }
            if ((flags & 0x620L) != 0) {
                if (model != null) {
                    modelVisible = model.getVisible();
                }
                Z(5, modelVisible);

                if (modelVisible != null) {
                    modelVisibleF = modelVisible.f();
                }
            }
            if ((flags & 0x640L) != 0) {
                if (model != null) {
                    modelItems = model.getItems();
                }
                Z(6, modelItems);

                if (modelItems != null) {
                    modelItemsF = modelItems.f();
                }
            }
            if ((flags & 0x680L) != 0) {
                if (model != null) {
                    modelTitle = model.getTitle();
                }
                Z(7, modelTitle);

                if (modelTitle != null) {
                    modelTitleF = modelTitle.f();
                }
                // The error view's visibility depends only on whether the title value is non-null,
                // not on the description.
                modelTitleHasValue = (modelTitleF) != (null);
            }
            if ((flags & 0x700L) != 0) {
                if (model != null) {
                    modelMessage = model.getMessage();
                }
                Z(8, modelMessage);

                if (modelMessage != null) {
                    modelMessageF = modelMessage.f();
                }
                // The message text's visibility follows whether the message value is non-null.
                modelMessageHasValue = (modelMessageF) != (null);

            }
        }
        // The listener is attached only on a full rebind. Swapping the model does not need a
        // reattach, because onCallbackClick reads the current model at click time.
        if ((flags & 0x400L) != 0) {
            this.button.setOnClickListener(buttonClickCallback);
        }
        // The button takes its count from the count property (0x10) and its visibility from the
        // enabled property (0x8), so each updates in its own branch.
        if ((flags & 0x610L) != 0) {
            DataBindingAdapters.setCount(this.button, modelCountF);
        }
        if ((flags & 0x608L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibility(this.button, DataBindingConversions.toVisibility(modelEnabledF));
        }
        if ((flags & 0x601L) != 0) {
            this.errorView.setDescription(modelDescriptionF);
        }
        if ((flags & 0x680L) != 0) {
            this.errorView.setTitle(modelTitleF);
            SafeUnboxDataBindingAdapters.setVisibility(this.errorView, DataBindingConversions.toVisibility(modelTitleHasValue));
        }
        if ((flags & 0x700L) != 0) {
            TextViewBindingAdapter.f(this.messageText, modelMessageF);
            SafeUnboxDataBindingAdapters.setVisibility(this.messageText, DataBindingConversions.toVisibility(modelMessageHasValue));
        }
        if ((flags & 0x602L) != 0) {
            // The list's visibility follows the consumption property (0x2) while its contents
            // follow items (0x40), so the two can change in separate passes.
            SafeUnboxDataBindingAdapters.setVisibility(this.recyclerView, DataBindingConversions.toVisibility(modelConsumptionHasEntries));
        }
        if ((flags & 0x640L) != 0) {
            // The items value may be null when the model or property is null, and it is passed on
            // as is.
            DataBindingAdapters.setItems(this.recyclerView, modelItemsF, 2131558530, null, null, null);
        }
        if ((flags & 0x604L) != 0) {
            TextViewBindingAdapter.f(this.labelText, modelLabelF);
        }
        // 0x600 holds only the model and rebind bits. The includes therefore get the model when it
        // is replaced or on a full rebind, not on single property changes.
        if ((flags & 0x600L) != 0) {
            this.mainHeaderBinding.setModel(model);
            this.detailsBinding.setDataConsumption(model);
        }
        if ((flags & 0x620L) != 0) {
            // The content layout's visibility comes from the visible LiveData value through the
            // animated adapter. That value is null when the model or property is null.
            DataBindingAdapters.setVisibleAnimated(this.contentLayout, modelVisibleF, 2131427342);
        }
        // Both included bindings are visited after every pass, whatever flags were set.
        ViewDataBinding.t(mainHeaderBinding);
        ViewDataBinding.t(detailsBinding);
    }
}
