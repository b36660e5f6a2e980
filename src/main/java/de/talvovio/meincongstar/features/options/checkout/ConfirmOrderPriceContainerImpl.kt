/*
 * Custom RelativeLayout that shows a total price as a styled label and a styled value. The
 * constructor inflates the price container layout into itself. When the XML sets the styleable's
 * first attribute, it also calls setTotalPrice with that float. setTotalPrice builds both texts as
 * spannables: the label gets the price style over a fixed prefix, and the value is split at the
 * euro symbol into a price-styled part and a period-styled rest.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R.styleable as PriceContainerStyleable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ConfirmOrderPostPaidMixerTotalPriceContainerBinding as ConfirmOrderPriceContainerBinding

class ConfirmOrderPriceContainerImpl(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    var binding: ConfirmOrderPriceContainerBinding

    init {
        // attachToRoot true makes the inflated views children of this layout, and binding refers
        // to them from then on.
        val inflater = LayoutInflater.from(context)

        // inflate the layout
        binding = DataBindingUtil.inflate<ConfirmOrderPriceContainerBinding>(
            inflater,
            R.layout.confirm_order_post_paid_mixer_total_price_container,
            this,
            true
        )

        // get the default values from attrs
        val a = context.theme.obtainStyledAttributes(attrs, PriceContainerStyleable.ConfirmOrderPriceContainerImpl, 0, 0)
        // The TypedArray is recycled in finally even if setting the price throws.
        try {
            // Without the attribute, the texts stay as the layout defines them.
            if (a.hasValue(0)) {
                setTotalPrice(a.getFloat(0, 0.00f))
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * If the formatted text is "5,00 € / Monat" and the symbol is "€", the first span covers "5,00
     * €" and the second " / Monat". The split is taken at the first occurrence of the symbol.
     */
    private fun buildTotalPriceText(amount: Float): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val total_price_formatted =
            resources.getString(R.string.mixer_confirm_total_price, amount)

        val euroSymbol = resources.getString(R.string.euro_symbol)

        builder.append(total_price_formatted)
        builder.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Talvovio_Option_List_Price
            ), 0, total_price_formatted.indexOf(
                euroSymbol
            ) + euroSymbol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Talvovio_Option_List_Period
            ), total_price_formatted.indexOf(euroSymbol) + euroSymbol.length,
            total_price_formatted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    private fun getStyledPriceLabel(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val label = resources.getString(R.string.mixer_confirm_total_price_label)

        builder.append(label)
        // Only the first 13 characters get the price style, so the label resource must be at least
        // that long, since setSpan rejects an end past the text.
        builder.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Talvovio_Option_List_Price
            ), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    fun setTotalPrice(total_price_raw: Float) {
        this.binding.totalPriceTitle.setText(getStyledPriceLabel(), TextView.BufferType.SPANNABLE)
        this.binding.totalPriceValue.setText(
            buildTotalPriceText(total_price_raw),
            TextView.BufferType.SPANNABLE
        )
    }

    companion object
}
