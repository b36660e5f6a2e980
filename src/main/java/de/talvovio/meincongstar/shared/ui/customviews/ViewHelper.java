package de.talvovio.meincongstar.shared.ui.customviews;

import android.view.View;

import butterknife.Setter;

/**
 * View helpers, including ButterKnife setters for the visibility and enabled state of views.
 */
public final class ViewHelper {

    /**
     * Index is ignored; every view in the list gets the same value.
     */
    public static final Setter<View, Integer> visibilitySetter = (view, value, index) -> {
        // The value must be a View visibility constant; null unboxes and throws.
        view.setVisibility(value);
    };

    public static final Setter<View, Boolean> enabledSetter = (view, value, index) -> {
        view.setEnabled(value);
    };

    private ViewHelper() {
    }

    /**
     * Example: 8 dp at density 2.0 gives 16.0 px; the result is not rounded.
     */
    public static float dpToPx(View view, float dp) {
        float px = dp * view.getContext().getResources().getDisplayMetrics().density;
        return px;
    }
}
