/*
 * Draws the usage line shared by the SMS and telephony consumption views. Each of the three public
 * setters feeds renderUsage with a limit and a flag. renderUsage picks a format string through
 * getters that subclasses override, colours the text when the limit is exceeded, applies the
 * custom typeface and makes the view visible.
 */
package de.talvovio.meincongstar.features.consumption.telephony;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.consumption.AbstractConsumptionView;

public abstract class TelephonyServiceConsumptionViewImpl extends AbstractConsumptionView
    implements TelephonyServiceConsumptionView {

  public TelephonyServiceConsumptionViewImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setUsage(int used) {
    // With limit 0 and the flag false, renderUsage falls through to the plain usage branch.
    renderUsage(used, 0/* limit */, false);
  }

  @Override
  public void setFlatRateUsage(int used, boolean showFlatRateLabel) {
    renderUsage(used, 0/* limit */, showFlatRateLabel);
  }

  @Override
  public void setLimitedUsage(int used, int limit) {
    // A limit of 0 or less also ends up in the plain branch, because only a positive limit selects
    // the volume format.
    renderUsage(used, limit, false);
  }

  private void renderUsage(int used, int limit, boolean showFlatRateLabel) {
    volumeView.setVisibility(VISIBLE);
    label.setVisibility(VISIBLE);

    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    // The plain string is formatted first but is used only in the else branch; the flat-rate and
    // limit branches reformat it.
    String usage = getResources().getString(getUsageValue(), used);
    int len = usage.length();

    if (showFlatRateLabel) {
      usage = getResources().getString(getFlatRateValue(), used);
      spannableStringBuilder.append(usage);
    } else if (limit > 0) {
      usage = getResources().getString(getVolumeValue(), used, limit);
      spannableStringBuilder.append(usage);

      // Colouring needs a strict excess: 120 of 100 colours the whole text, while 100 of 100 does
      // not.
      if (used > limit) {
        spannableStringBuilder.setSpan(
            new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.limit_exceeded)),
            0, usage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } else {
      spannableStringBuilder.append(usage);
    }

    // The typeface span covers the entire text and is set after any colour span, so both apply.
    spannableStringBuilder.setSpan(getCustomTypefaceSpan(), 0, spannableStringBuilder.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    volumeView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

    // Becoming visible here is what reveals the view after onFinishInflate hid it in each
    // subclass.
    setVisibility(VISIBLE);
  }
}
