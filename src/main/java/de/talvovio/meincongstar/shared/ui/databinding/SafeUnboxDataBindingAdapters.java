/*
 * Replace the stock visibility, enabled and checked bindings so that nullable boxed values are
 * unboxed with defaults instead of failing on null. The two extra methods forward to the same
 * logic.
 */
package de.talvovio.meincongstar.shared.ui.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

@SuppressWarnings("WeakerAccess")
public class SafeUnboxDataBindingAdapters {

    @BindingAdapter(value = {"android:visibility"})
    public static void setVisibilityUnboxed(View view, @Nullable Integer visibility) {
        // Null visibility makes the view VISIBLE, unlike DataBindingConversions.toVisibility,
        // where null gives GONE.
        int actualVisibility = visibility == null ? View.VISIBLE : visibility;
        view.setVisibility(actualVisibility);
    }

    @BindingAdapter(value = {"android:enabled"})
    public static void setEnabledUnboxed(View view, @Nullable Boolean enabled) {
        // A null flag disables the view.
        boolean actualEnabled = enabled == null ? false : enabled;
        view.setEnabled(actualEnabled);
    }

    @BindingAdapter(value = {"android:checked"})
    public static void setCheckedUnboxed(CompoundButton compoundButton, @Nullable Boolean checked) {
        // A null flag unchecks the button, which fires its change listener only if it was checked
        // before.
        boolean actualChecked = checked == null ? false : checked;
        compoundButton.setChecked(actualChecked);
    }

    /** {@link #setVisibilityUnboxed}, under the name the older bindings (ConfirmOrderBindingImpl and others) call. */
    public static void setVisibility(View view, @Nullable Integer visibility) {
        setVisibilityUnboxed(view, visibility);
    }

    /** {@link #setCheckedUnboxed}, under the name the older bindings call. */
    public static void setChecked(CompoundButton compoundButton, @Nullable Boolean checked) {
        setCheckedUnboxed(compoundButton, checked);
    }
}
