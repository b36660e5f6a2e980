/*
 * Helpers for binding bucket views. applyTextStyle turns two colour resource ids into colours and
 * sets them with the text on a TextView. bindButton sets a button's label. It can also add a
 * tinted external-link icon at the start. Then it applies its colours and attaches the click
 * handler.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.util.DrawableUtil;

public class AbstractBucketViewInflater {

    /**
     * Both colour arguments are resource ids, resolved through the TextView's own context rather
     * than a stored one.
     */
    protected void applyTextStyle(TextView textView, String text, @ColorRes int backgroundColor, @ColorRes int textColor) {
        textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), backgroundColor));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColor));
        textView.setText(text);
    }

    protected void bindButton(Button button, @StringRes int textRes, View.OnClickListener onClickListener, @ColorRes int backgroundColor, @ColorRes int tintColor, boolean showExternalIcon) {
        button.setText(textRes);
        if (showExternalIcon) {
            // The icon uses the same tint resource that is passed to setButtonColors. It is
            // skipped entirely when showExternalIcon is false, so a reused button keeps any start
            // drawable it already had.
            DrawableUtil.setStartDrawableTinted((TextView) button, R.drawable.ic_external_tintable, tintColor);
        }
        DrawableUtil.setButtonColors(button, backgroundColor, tintColor);
        button.setOnClickListener(onClickListener);
    }
}
