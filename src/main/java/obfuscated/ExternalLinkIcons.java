package obfuscated;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import de.talvovio.meincongstar.R;

/**
 * Use to display our external link icon in TextViews.
 */
public class ExternalLinkIcons {

    private ExternalLinkIcons() {
    }

    /**
     * Appends our icon after the TextView's text and sets the color to the secondary button text
     * color.
     *
     * @param textView The affected TextView.
     */
    public static void appendExternalLinkIcon(TextView textView) {
        Context context = textView.getContext();
        Resources contextResources = context.getResources();
        Resources.Theme contextTheme = context.getTheme();
        // Returns without change when the drawable cannot be loaded.
        Drawable mExternalLinkIcon = contextResources.getDrawable(R.drawable.ic_external_tintable, contextTheme);
        if (mExternalLinkIcon == null) {
            return;
        }
        final CharSequence text = textView.getText();
        final int dimensionPixelSize = (int) textView.getTextSize();
        Context context1 = textView.getContext();
        Resources resources = context1.getResources();
        Resources.Theme theme = context1.getTheme();
        mExternalLinkIcon = mExternalLinkIcon.mutate();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Two spaces and a character that the icon span covers; the span runs from text length + 2
        // to + 3.
        builder.append("  a"); // 'a' is replaced by our link icon
        mExternalLinkIcon = tintDrawable(mExternalLinkIcon, resources.getColor(R.color.talvovio_secondary_button_text, theme));
        // The icon is square and sized to the text size in pixels.
        mExternalLinkIcon.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
        builder.setSpan(new IconSpan(mExternalLinkIcon, ImageSpan.ALIGN_BASELINE), text.length() + 2, text.length() + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Returns a tinted copy of the drawable.
     *
     * @param drawable The drawable to tint.
     * @param color    The new color.
     * @return The new tinted {@link Drawable}.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // Works on a new drawable from the constant state, so the caller's drawable is not tinted.
        Drawable newDrawable = drawable.getConstantState().newDrawable().mutate();
        // tint the drawable by scaling each color channel
        float r1 = Color.red(color) / 255f;
        float g1 = Color.green(color) / 255f;
        float b1 = Color.blue(color) / 255f;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(r1, g1, b1, 1);
        // Nine-patch drawables are tinted with multiply mode; all others get the color-matrix
        // filter.
        if (newDrawable instanceof NinePatchDrawable) {
            newDrawable.setTint(color);
            newDrawable.setTintMode(PorterDuff.Mode.MULTIPLY);
        } else {
            newDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        return newDrawable;
    }
}
