/*
 * Loads the app's bundled fonts for a given context; each method returns the Typeface for one font
 * resource through ResourcesCompat.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import javax.inject.Inject;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import de.talvovio.meincongstar.R;

/**
 * Provides access to custom fonts.
 * 
 */

public class CustomFontProvider {

	@Inject
	public CustomFontProvider() {
	}

	/**
	 * The layout inflater factory uses this for TextInputLayout and CompoundButton views.
	 */
	public Typeface getDefaultTypeface(Context context) {
		return ResourcesCompat.getFont(context, R.font.default_font_family);
	}

    public Typeface getBoldTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.interstate_bold);
    }

    public Typeface getTalvovioTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.talvovio_font);
    }

}
