/*
 * Keeps one mixer bar's views in step with a MixerBars.Bar and the LiveData values it exposes.
 * mDirtyFlags uses one bit per source: 0x1 for the selected marker, 0x2 for the selected index,
 * 0x4 for the visible markers and 0x8 for the marker location (local fields 0 to 3, set from
 * onFieldChange), plus 0x10 for a new bar and 0x20 for a full invalidation. executeBindings reads
 * and clears those bits, re-registers each observed LiveData so observation follows the current
 * bar and marker, and updates only the view groups whose mask matches. Seek bar moves write the
 * index back into the bar, and an icon click shows the selected marker's footnote.
 */
package de.talvovio.meincongstar.databinding;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import de.talvovio.meincongstar.features.options.mixer.MixerBars;
import de.talvovio.meincongstar.features.options.mixer.SnapSeekBar;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;

import java.util.List;

/**
 * Implements the generated click-callback listener so the icon click lands in onViewClicked.
 */
public class MixerBarBindingImpl extends MixerBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Created once in the constructor and attached to the icon on full invalidation passes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // writes the seek bar's selected index back into the bar
    private InverseBindingListener seekBarSelectedIndexAttrChanged = new InverseBindingListener() {
        // Runs when SnapSeekBar reports a change. It reads the seek bar's selected index and
        // stores it in the bar's selectedIndex field, and does nothing when the bar or that field
        // is null. While the field is registered as local field 1, the write sets bit 0x2, and a
        // later pass pushes the value back to the seek bar via setSelectedIndex.
        @Override
        public void onChange() {
            int seekBarSelectedIndex = seekBar.getSelectedIndex();
            MixerBars.Bar barJavaLangObjectNull = mBar;
            BindableField<Integer> barSelectedIndex = null;
            boolean barJavaLangObjectNullJavaLangObjectNull = false;

            barJavaLangObjectNullJavaLangObjectNull = (barJavaLangObjectNull) != (null);
            if (barJavaLangObjectNullJavaLangObjectNull) {

                barSelectedIndex = barJavaLangObjectNull.getSelectedIndex();

                boolean barSelectedIndexJavaLangObjectNull = false;

                barSelectedIndexJavaLangObjectNull = (barSelectedIndex) != (null);
                if (barSelectedIndexJavaLangObjectNull) {

                    barSelectedIndex.setValue(((int) (seekBarSelectedIndex)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MixerBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bar views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MixerBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData slot passed to updateLiveDataRegistration
        // (ids 0 to 3).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (de.talvovio.meincongstar.features.options.mixer.InfoBubble) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (de.talvovio.meincongstar.features.options.mixer.SnapSeekBar) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.infoBubble.setTag(null);
        this.title.setTag(null);
        this.footnote.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Schedules the first full pass, which also attaches the click and seek bar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask that executeBindings tests, so this rebinds
                // everything; it is also the only bit that attaches the two listeners.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false so the caller can tell this binding has no such variable.
        boolean variableSet = true;
        // 3 is the variable id of the bar
        if (3 == variableId) {
            setBar((de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBar(@Nullable de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar bar) {
        this.mBar = bar;
        synchronized(this) {
            // 0x10 hits every view group except the listener block gated by 0x20, so swapping bars
            // keeps the listeners already attached.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 3, the bar, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id, meaning the slot given to updateLiveDataRegistration, to its
        // dirty bit; returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onMarkerChanged((androidx.lifecycle.MediatorLiveData<de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onMarkersChanged((androidx.lifecycle.LiveData<java.util.List<de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker>>) object, fieldId);
            case 3 :
                return onLocationChanged((de.talvovio.meincongstar.shared.util.BindableField<android.graphics.Point>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed object
    private boolean onMarkerChanged(androidx.lifecycle.MediatorLiveData<de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker> MixerBarsBargetSelectedMarker, int fieldId) {
        // Bit 0x1 makes the next pass re-read the marker's footnote, price, info bubble and
        // location.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> MixerBarsBarSelectedIndex, int fieldId) {
        // Bit 0x2 matches only the 0x32 blocks, which refresh the seek bar's selected index.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMarkersChanged(androidx.lifecycle.LiveData<java.util.List<de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker>> MixerBarsBargetVisibleMarkers, int fieldId) {
        // Bit 0x4 matches only the 0x34 blocks, which refresh the seek bar's markers.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationChanged(de.talvovio.meincongstar.shared.util.BindableField<android.graphics.Point> MarkerlocationBarsMarkersMarker, int fieldId) {
        // Bit 0x8 matches only the 0x39 blocks, so it just moves the info bubble.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits and schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MixerBars.Bar bar = mBar;
        int barProgressBackground = 0;
        int barThumbIcon = 0;
        int barColor = 0;
        boolean barEnabled = false;
        java.lang.CharSequence barLabel = null;
        // visibility of the icon, INVISIBLE when the selected marker has no footnote
        int barMarkerFootnoteVisibility = android.view.View.VISIBLE;
        boolean barMarkerFootnoteShowPrice = false;
        boolean barMarkerHasInfoBubble = false;
        java.lang.CharSequence barMarkerFootnotePrice = null;
        java.lang.CharSequence barInfoBubbleText = null;
        java.lang.String barInfoBubbleButtonText = null;
        java.lang.String barInfoBubbleLinkUrl = null;
        Point barMarkersMarkerLocation = null;
        java.lang.Integer barSelectedIndexInt = null;
        List<MixerBars.Marker> barVisibleMarkers = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Bar-level values are read only for a new bar or a full invalidation. With a null
                // bar they stay 0, false and null, so the title text is cleared and the seek bar
                // disabled.
                if ((dirtyFlags & 0x30L) != 0 && bar != null) {
                    barLabel = bar.getLabel();
                    barEnabled = bar.isEnabled();
                    barProgressBackground = bar.getProgressBackground();
                    barColor = bar.getColor();
                    barThumbIcon = bar.getThumbIcon();
                }
            // The mask includes 0x1 as well as 0x8 because a new selected marker has to move
            // observation to that marker's location field.
            if((dirtyFlags & 0x39L) != 0) {
                    MediatorLiveData<MixerBars.Marker> barSelectedMarker = bar != null ? bar.getSelectedMarker() : null;
                    // Re-registering on each matching pass points slot 0 at the current bar's
                    // selected marker; passing null drops the old observation.
                    updateLiveDataRegistration(0, barSelectedMarker);

                MixerBars.Marker barMarker = barSelectedMarker != null ? barSelectedMarker.getValue() : null;

                long markerFlags = dirtyFlags & 0x31L;
                // Footnote, price and info bubble data are refreshed only under 0x31. A
                // location-only change (0x8) skips this and the matching view block further down,
                // and updates just the bubble's location.
                if (markerFlags != 0) {
                    MixerBars.Footnote barMarkerFootnote = null;
                    MixerBars.BarBubble barMarkerInfoBubble = null;
                    if (barMarker != null) {
                        barMarkerFootnote = barMarker.getFootnote();
                        barMarkerFootnoteShowPrice = barMarker.getShowPrice();
                        barMarkerInfoBubble = barMarker.getInfoBubble();
                        barMarkerFootnotePrice = barMarker.getPrice();
                    }
                    boolean barMarkerHasFootnote = barMarkerFootnote != null;
                    barMarkerHasInfoBubble = barMarkerInfoBubble != null;
                    if (markerFlags != 0) {
                        if (barMarkerHasFootnote) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if (barMarkerInfoBubble != null) {
                        barInfoBubbleText = barMarkerInfoBubble.getText();
                        barInfoBubbleButtonText = barMarkerInfoBubble.getLinkText();
                        barInfoBubbleLinkUrl = barMarkerInfoBubble.getLinkTarget();
                    }
                    // Example: a selected marker whose getFootnote() is null, or no selected
                    // marker at all, leaves barMarkerHasFootnote false and makes the icon
                    // INVISIBLE; a marker with a footnote keeps it VISIBLE.
                    if (!barMarkerHasFootnote) {
                        barMarkerFootnoteVisibility = android.view.View.INVISIBLE;
                    }
                }

                BindableField<Point> barMarkerLocation = barMarker != null ? barMarker.getLocation() : null;
                // Slot 3 follows the location field of whichever marker is selected now, so a
                // moved location on the old marker no longer triggers a rebind.
                updateLiveDataRegistration(3, barMarkerLocation);
                barMarkersMarkerLocation = barMarkerLocation != null ? barMarkerLocation.getValue() : null;
            }
            if((dirtyFlags & 0x32L) != 0) {
                    BindableField<Integer> barSelectedIndex = bar != null ? bar.getSelectedIndex() : null;
                    updateLiveDataRegistration(1, barSelectedIndex);

                // Stays null when the bar or its field is null, and that null is what
                // setSelectedIndex receives.
                barSelectedIndexInt = barSelectedIndex != null ? barSelectedIndex.getValue() : null;
            }

            if((dirtyFlags & 0x34L) != 0) {
                    LiveData<List<MixerBars.Marker>> barVisibleMarkers1 = bar != null ? bar.getVisibleMarkers() : null;
                    updateLiveDataRegistration(2, barVisibleMarkers1);

                // With no LiveData the list stays null and setMarkers receives null.
                if (barVisibleMarkers1 != null) {
                    barVisibleMarkers = barVisibleMarkers1.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.icon.setOnClickListener(mCallback2);
            // The inverse listener is attached only on 0x20 passes, not every time a new bar is
            // set.
            SnapSeekBar.bindChangeListener(this.seekBar, seekBarSelectedIndexAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.icon.setVisibility(barMarkerFootnoteVisibility);
            // The info bubble shows only when the marker has one; otherwise its link, button text
            // and text are bound as null.
            SafeUnboxDataBindingAdapters.setVisibility(this.infoBubble, DataBindingConversions.toVisibility(barMarkerHasInfoBubble));
            this.infoBubble.setButtonLink(barInfoBubbleLinkUrl);
            this.infoBubble.setButtonText(barInfoBubbleButtonText);
            this.infoBubble.setInfoText(barInfoBubbleText);
            TextViewBindingAdapter.setText(this.footnote, barMarkerFootnotePrice);
            // Footnote text visibility follows the marker's showPrice flag, independently of the
            // icon visibility set above.
            SafeUnboxDataBindingAdapters.setVisibility(this.footnote, DataBindingConversions.toVisibility(barMarkerFootnoteShowPrice));
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.infoBubble.setLocation(barMarkersMarkerLocation);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.title, barLabel);
            // The one bar colour tints the title, the footnote and the seek bar alike.
            this.title.setTextColor(barColor);
            this.footnote.setTextColor(barColor);
            this.seekBar.setEnabled(barEnabled);
            this.seekBar.setMainColor(barColor);
            this.seekBar.setProgressBackground(barProgressBackground);
            this.seekBar.setThumb(barThumbIcon);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // When both 0x4 and 0x2 are pending in one pass, the markers are applied before the
            // selected index.
            this.seekBar.setMarkers(barVisibleMarkers);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.seekBar.setSelectedIndex(barSelectedIndexInt);
        }
    }

    @Override
    public final void onViewClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the bar, its selected-marker LiveData, that LiveData's current value and its
        // footnote at click time. It stops silently at the first null and otherwise shows the
        // footnote using the root view's context.
        androidx.lifecycle.MediatorLiveData<de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker> barSelectedMarker = null;
        boolean barSelectedMarkerJavaLangObjectNull = false;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Footnote barSelectedMarkerBFootnote = null;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar bar = mBar;
        boolean barJavaLangObjectNull = false;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker barSelectedMarkerB = null;
        boolean barSelectedMarkerBJavaLangObjectNull = false;
        boolean barSelectedMarkerBFootnoteJavaLangObjectNull = false;

        barJavaLangObjectNull = (bar) != (null);
        if (barJavaLangObjectNull) {

            barSelectedMarker = bar.getSelectedMarker();

            barSelectedMarkerJavaLangObjectNull = (barSelectedMarker) != (null);
            if (barSelectedMarkerJavaLangObjectNull) {

                barSelectedMarkerB = barSelectedMarker.getValue();

                barSelectedMarkerBJavaLangObjectNull = (barSelectedMarkerB) != (null);
                if (barSelectedMarkerBJavaLangObjectNull) {

                    barSelectedMarkerBFootnote = barSelectedMarkerB.getFootnote();

                    barSelectedMarkerBFootnoteJavaLangObjectNull = (barSelectedMarkerBFootnote) != (null);
                    if (barSelectedMarkerBFootnoteJavaLangObjectNull) {

                        barSelectedMarkerBFootnote.show(getRoot().getContext());
                    }
                }
            }
        }
    }
}
