/*
 * Converts nullable Boolean binding values into view visibility, so a null or false flag hides the
 * view with GONE (taking no space), and only TRUE makes it VISIBLE.
 */
package de.talvovio.meincongstar.shared.ui.databinding;

import android.view.View;

import androidx.databinding.BindingConversion;

import javax.annotation.Nullable;

public class DataBindingConversions {

    private DataBindingConversions() {
        // Intentionally empty
    }
    
    @BindingConversion
    public static int toVisibility(@Nullable Boolean value) {
        return value == Boolean.TRUE ? View.VISIBLE : View.GONE;
    }

    /** {@link #toVisibility}, under the name the older bindings call. */
    public static int convertBooleanToVisibility(@Nullable Boolean value) {
        return toVisibility(value);
    }
}
