/*
 * Inflater factory that lets AppCompat create each view, then replaces plain TextView tags with
 * TalvovioTextView and material TextInputLayout tags with a styled TextInputLayout. When a font
 * provider is present, it applies the default typeface to TextInputLayout and CompoundButton
 * views, and every TextView result gets anti-aliased, subpixel text. setAppCompatDelegate must be
 * called before inflation, because onCreateView uses the delegate without a null check.
 */
package de.talvovio.meincongstar.shared.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.widget.TalvovioTextView;
import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;

import javax.inject.Inject;

public class TalvovioLayoutInflaterFactory implements LayoutInflaterFactory {

    // Objects injected by Dagger
    private final CustomFontProvider fontProvider;

    // Dependencies
    private AppCompatDelegate appCompatDelegate;

    /**
     * TalvovioLayoutInflaterFactory constructor.
     *
     * @param fontProvider The CustomFontProvider to get the default typeface from.
     */
    @Inject
    public TalvovioLayoutInflaterFactory(CustomFontProvider fontProvider) {
        this.fontProvider = fontProvider;
    }

    @Override
    public void setAppCompatDelegate(AppCompatDelegate delegate) {
        appCompatDelegate = delegate;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The Factory variant has no parent, so it reuses the Factory2 path with a null parent.
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = appCompatDelegate.createView(parent, name, context, attrs);

        if ("TextView".equals(name)) {
            // The AppCompat view is discarded here; only its context is kept, and attrs are
            // applied again to the new view.
            view = new TalvovioTextView(view.getContext(), attrs);
        } else if ("com.google.android.material.textfield.TextInputLayout".equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view = new TextInputLayout(context, attrs, R.style.Talvovio_TextInputLayout);
        }

        // CompoundButton is a TextView, so those views also get the paint flags below; the
        // typeface is set only for the two types handled here.
        if (fontProvider != null) {

            Typeface defaultTypeface = fontProvider.getDefaultTypeface(context);

            if (view instanceof TextInputLayout) {
                TextInputLayout textInputLayout = (TextInputLayout) view;
                textInputLayout.setTypeface(defaultTypeface);
                textInputLayout.setErrorTextAppearance(R.style.Talvovio_TextInputLayout_ErrorAppearance);
            } else if (view instanceof CompoundButton) {
                ((CompoundButton) view).setTypeface(defaultTypeface);
            }
        }

        applyPaintFlags(view);

        return view;
    }

    private void applyPaintFlags(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // OR-ing keeps any paint flags already set on the view.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
