/*
 * Compound row view that shows one option group of a new tariff mix: an icon, an amount label, a
 * price or status line and an info bubble. The presenter drives it only through the NewMixEntry
 * methods, and each method fills one of the four bound child views. Subclasses supply the icon,
 * text color and unit resources through three abstract getters. A prepaid flag taken from the
 * service presentation is merged into the drawable state so XML selectors can style the row.
 * Injection happens in the constructor and the child views are bound once inflation finishes; the
 * show methods rely on both.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.mars.ServicePresentation;
import de.talvovio.meincongstar.features.options.mixer.MixerBubbleTextStyleUtil;
import de.talvovio.meincongstar.injection.Injector;
import obfuscated.StyledText;

import org.threeten.bp.LocalDate;

public abstract class NewMixEntryImpl extends RelativeLayout implements NewMixEntry {

    @BindView(R.id.mixer_new_mix_icon) ImageView icon;
    @BindView(R.id.mixer_new_mix_label) TextView labelTextView;
    @BindView(R.id.mixer_new_mix_price) TextView priceTextView;
    @BindView(R.id.mixer_new_mix_content) TextView content;

    private boolean prepaid;

    private static final int[] PREPAID_STATE = { R.attr.state_mixer_prepaid };
    private static final int[] POSTPAID_STATE = { -R.attr.state_mixer_prepaid };

    /**
     * Injection is skipped in edit mode (layout preview). The children are inflated into this
     * layout here, but the fields pointing at them are only bound later, in onFinishInflate.
     */
    public NewMixEntryImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            Injector.fromContext(context).inject(this);
        }
        inflate(context, R.layout.mixer_new_mix_entry, this);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for one extra slot so that the single prepaid or postpaid entry fits
        // into the array that mergeDrawableStates writes into; without the +1 the merge has no
        // room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        mergeDrawableStates(drawableState, prepaid ? PREPAID_STATE : POSTPAID_STATE);
        return drawableState;
    }

    /**
     * onFinishInflate runs only when this view is itself inflated from XML. If the view is created
     * in code, the bound fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Resource hooks for subclasses: the drawable for showIcon, the color resource for label and
     * price text, and the unit string used whenever the presenter passes no amount.
     */
    @DrawableRes
    public abstract int getIconResource();

    @ColorRes
    public abstract int getTextColors();

    @StringRes
    public abstract int getUnitStringRes();

    @Override
    public void showIcon() {
        icon.setImageResource(getIconResource());
        icon.setVisibility(VISIBLE);
    }

    @Override
    public void showPrice(float price, String priceUnit) {
        // Formats price and unit through R.string.mixer_price_and_unit. An empty result hides the
        // price with INVISIBLE, which keeps its space in the layout.
        String priceWithPriceUnit = getContext().getString(R.string.mixer_price_and_unit, price, priceUnit);
        if (priceWithPriceUnit.isEmpty()) {
            priceTextView.setVisibility(INVISIBLE);
        } else {
            priceTextView.setVisibility(VISIBLE);
            priceTextView.setTextColor(ContextCompat.b(getContext(), getTextColors()));
            setTextStyle(priceTextView, Typeface.NORMAL);
            priceTextView.setText(buildPriceSpannable(priceWithPriceUnit), TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void showPriceText(String priceText) {
        // Leaves visibility and color as an earlier call set them, so a price hidden by showPrice
        // stays hidden.
        setTextStyle(priceTextView, Typeface.NORMAL);
        priceTextView.setText(buildPriceSpannable(priceText), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void showBooked() {
        // Status lines are set in bold from a plain resource string, which replaces any spans left
        // by an earlier price text.
        priceTextView.setVisibility(VISIBLE);
        priceTextView.setTextColor(ContextCompat.b(getContext(), getTextColors()));
        setTextStyle(priceTextView, Typeface.BOLD);
        priceTextView.setText(R.string.mixer_status_booked);
    }

    @Override
    public void showOrdered() {
        priceTextView.setVisibility(VISIBLE);
        priceTextView.setTextColor(ContextCompat.b(getContext(), getTextColors()));
        setTextStyle(priceTextView, Typeface.BOLD);
        priceTextView.setText(R.string.mixer_status_ordered);
    }

    @Override
    public void showLabelWithUnit() {
        showLabel(null, getResources().getString(getUnitStringRes()));
    }

    @Override
    public void showLabel(@Nullable String amount, String unit) {
        // A null amount is replaced by the R.string.null_string text, which is how
        // showLabelWithUnit gets a placeholder in front of the unit.
        labelTextView.setText(getResources().getString(R.string.new_mix_label,
                amount == null ? getContext().getString(R.string.null_string) : amount, unit));
        labelTextView.setTextColor(ContextCompat.b(getContext(), getTextColors()));
        labelTextView.setVisibility(VISIBLE);
    }

    @Override
    public void setServicePresentation(ServicePresentation presentation) {
        // Only MADEIRA and POST_PAID_MIXER change the flag; any other presentation keeps the
        // previous value. The drawable state is still recomputed in every case, through
        // onCreateDrawableState.
        if (presentation == ServicePresentation.MADEIRA) {
            prepaid = true;
        } else if (presentation == ServicePresentation.POST_PAID_MIXER) {
            prepaid = false;
        }
        refreshDrawableState();
    }

    @Override
    public void showChangeDate(LocalDate date) {
        showChangeBubble(null, getResources().getString(getUnitStringRes()), date);
    }

    @Override
    public void showChangeBubble(@Nullable String amount, String unit, LocalDate date) {
        // Same null-amount placeholder rule as showLabel; the date is styled into the bubble by
        // MixerBubbleTextStyleUtil.
        Spannable infoText = MixerBubbleTextStyleUtil.styleWithDate(getContext(),
                R.string.mixer_info_bubble_option_change,
                amount == null ? getContext().getString(R.string.null_string) : amount, unit, date);
        content.setText(infoText, TextView.BufferType.SPANNABLE);
        content.setVisibility(VISIBLE);
    }

    @Override
    public void showOrderUnit() {
        showOrderBubble(null, getResources().getString(getUnitStringRes()));
    }

    @Override
    public void showOrderBubble(@Nullable String amount, String unit) {
        // Same placeholder rule as showChangeBubble, but there is no date and the text comes from
        // StyledText.formatHtml with the order bubble string.
        Spannable infoText = StyledText.formatHtml(getContext(), R.string.mixer_info_bubble_option_order,
                amount == null ? getContext().getString(R.string.null_string) : amount, unit);
        content.setText(infoText, TextView.BufferType.SPANNABLE);
        content.setVisibility(VISIBLE);
    }

    @Override
    public void showNoChange() {
        // Sets only the text; the content view keeps whatever visibility it had.
        content.setText(R.string.mixer_new_mix_no_change);
    }

    // Text before the '/' separator is bold, the rest from the separator on gets the plain text color.
    protected SpannableStringBuilder buildPriceSpannable(String priceWithFeeText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Null input yields an empty builder with no spans.
        if (priceWithFeeText == null) {
            spannable.append("");
            return spannable;
        }
        int seperatorIndex = priceWithFeeText.indexOf('/');
        spannable.append(priceWithFeeText);
        // Example: in "5.00 EUR / month" the '/' is at index 9, so indices 9 to 15 get the
        // talvovio_text color and bold covers 0 to 7 ("5.00 EUR"), leaving the space at 8
        // unbolded. With no slash, as in "5.00 EUR", the index becomes 9, so bold spans 0 to 7,
        // the whole string.
        if (seperatorIndex <= -1) {
            seperatorIndex = priceWithFeeText.length()  + 1;
        } else {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.c(getContext(), R.color.talvovio_text)),
                    seperatorIndex, priceWithFeeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new StyleSpan(Typeface.BOLD),  0, seperatorIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void setTextStyle(TextView textView, int style) {
        textView.setTypeface(textView.getTypeface(), style);
    }
}
