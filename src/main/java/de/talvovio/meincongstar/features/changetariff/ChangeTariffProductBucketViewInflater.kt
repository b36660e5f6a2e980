/*
 * Creates one pager page per Product. It inflates the item layout, adds it to the pager container,
 * then fills in the title, bullet rows, price, optional smartphone link, campaign icon and select
 * button. Colours are looked up in ChangeTariffResources by the product's type and homespot flag.
 * Styling of the title and select button goes through the base class's applyTextStyle and
 * bindButton. Clicks are forwarded to the three constructor listeners: the optional select
 * listener, the footnote listener wired through the price view model, and the mobile link listener
 * for the smartphone button.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.ChangeTariffProductPriceBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData.Bullet
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData.Product
import de.talvovio.meincongstar.shared.util.DrawableUtil
import de.talvovio.meincongstar.shared.util.SystemAnimationSettings
import android.view.View.OnClickListener
import de.talvovio.meincongstar.features.changetariff.ChangeTariffPriceViewModel
import de.talvovio.meincongstar.features.changetariff.AbstractBucketViewInflater as BucketViewInflater
import de.talvovio.meincongstar.features.changetariff.ChangeTariffBucketViewInflater as BucketViewProvider
import de.talvovio.meincongstar.features.changetariff.ChangeTariffSelectProductClickListener as ProductClickListener

/**
 * Inflates the bucket view for a certain [de.talvovio.meincongstar.features.changetariff.ChangeTariffData.Product] to be displayed in a view pager.
 */
class ChangeTariffProductBucketViewInflater(
        private val selectListener: ProductClickListener?,
        private val footnoteClickListener: FootnoteClickListener,
        selectProductWithSmartphoneClickListener: MobileLinkListener
) : BucketViewInflater(),
        BucketViewProvider<Product> {

    private val productClass = Product::class.java
    private val smartphoneSelectListener = selectProductWithSmartphoneClickListener

    /**
     * Reports Product as the data class this inflater handles.
     */
    override fun getBucketClass() = productClass

    /**
     * The page title is empty when the product has no name.
     */
    override fun getTitle(context: Context, data: Product) = data.name ?: ""

    override fun inflate(inflater: LayoutInflater, collection: ViewGroup, data: Product): View {
        val view = inflater.inflate(R.layout.change_tariff_view_pager_item, collection, false)
        // Inflated without attaching, then added explicitly, so the returned view is already a
        // child of collection.
        collection.addView(view)
        val type = data.type
        val isHomespot = data.isHomespot
        // accentColor is a colour resource id. It is resolved to accentColorInteger for the price
        // and button text, but passed unresolved to tint the smartphone button drawable.
        val accentColor = ChangeTariffResources.getContractColor(type, isHomespot)
        val textColor = ChangeTariffResources.getTextColor(type)

        // Set tariff title
        val tariffTitle = view.requireViewById<TextView>(R.id.change_tariff_product_name)
        val titleBgColorId = ChangeTariffResources.getTitleBgColor(type, isHomespot)
        applyTextStyle(tariffTitle, data.name, titleBgColorId, textColor)

        val accentColorInteger = ContextCompat.getColor(tariffTitle.context, accentColor)
        // Same lookup as accentColor, kept separately as the colour resource for bullet icons.
        @ColorRes val bulletColor = ChangeTariffResources.getContractColor(type, isHomespot)
        addBullets(inflater, view, data, bulletColor)

        // The price section is only filled when a minimum price exists. Otherwise the price
        // binding gets no view model.
        val minPrice = data.minPrice
        if (minPrice != null) {
            val primaryTextColor = ContextCompat.getColor(view.context, R.color.text_color_primary)
            val priceViewModel = ChangeTariffPriceViewModel(
                    fontSizeResId = null,
                    primaryTextColor = primaryTextColor,
                    accentColor = accentColorInteger,
                    backgroundColor = ContextCompat.getColor(view.context,
                            R.color.change_tariff_bucket_background),
                    footnoteClickListener = { footnoteClickListener.onFootnoteClick(data.footnotes.orEmpty()) },
                    price = minPrice
            )
            // getBinding returns null when the view under that id has no data binding, and the
            // apply block is then skipped.
            val priceView = DataBindingUtil.getBinding<ChangeTariffProductPriceBinding>(view.requireViewById(R.id.change_tariff_product_price))

            priceView?.apply {
                // The view model is set on a later main-looper pass, about 1 ms after inflate
                // returns, not during inflate itself.
                Handler(Looper.getMainLooper()).postDelayed({ setViewModel(priceViewModel) }, 1L)
            }
        }

        // The smartphone button is configured and made visible only for a non-null, non-empty URL.
        // Otherwise it keeps the layout's visibility.
        data.addMobileUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val selectWithSmartphone = view.requireViewById<Button>(R.id.change_tariff_product_select_with_smartphone)
            DrawableUtil.setStartDrawableTinted(selectWithSmartphone, R.drawable.ic_external_tintable, accentColor)
            selectWithSmartphone.setOnClickListener(OnClickListener {
                smartphoneSelectListener.onMobileLinkClick(url, data)
            })
            selectWithSmartphone.setTextColor(accentColorInteger)
            selectWithSmartphone.visibility = VISIBLE
        }
        // Only promotional offers get the pulsing campaign icon.
        if (data.isPromotionalOffer) {
            view.showCampaignIcon()
        }
        // The select button is always bound. With a null selectListener its click does nothing.
        val select: Button = view.requireViewById(R.id.change_tariff_product_select)
        bindButton(
                select,
                R.string.change_tariff_product_select,
                { selectListener?.onProductSelected(data) },
                titleBgColorId,
                textColor,
                data.isNavigationToWebForConfiguringOptionsRequired
        )

        return view
    }

    /**
     * Sets the icon of a bullet.
     *
     * @param bullet        The bullet to bind.
     * @param view          The view to bind with the bullet data.
     * @param bulletColorId The color resource of the bullet.
     */
    private fun bindBullet(bullet: Bullet, view: View, bulletColorId: Int) {
        // The colour resource is resolved to an int before the icon lookup tints with it.
        val bulletColor = ContextCompat.getColor(view.context, bulletColorId)
        val icon = ChangeTariffResources.icon(view.resources, bullet.type, bulletColor)
        val iconView = view.requireViewById<ImageView>(R.id.change_tariff_product_bullet_icon)
        iconView.setImageDrawable(icon)
    }

    private fun addBullets(
            inflater: LayoutInflater,
            container: View,
            data: Product,
            bulletColor: Int
    ) {
        val bulletsContainer = container.requireViewById<ViewGroup>(R.id.change_tariff_product_bullets)
        // A null bullet list adds no rows. Each bullet gets its own inflated row, added in list
        // order before it is bound.
        data.bullets?.forEach {
            val bulletView = inflater.inflate(
                    R.layout.change_tariff_product_bullet,
                    bulletsContainer,
                    false)
            bulletsContainer.addView(bulletView)
            bindBullet(it, bulletView, bulletColor)
            val bulletText: TextView = bulletView.requireViewById(R.id.change_tariff_product_bullet_text)
            bulletText.text = it.description
            val promoText: TextView = bulletView.requireViewById(R.id.change_tariff_product_bullet_promotional_text)
            // isEmpty treats null and "" alike, and both hide the promotional line.
            if (TextUtils.isEmpty(it.promotionalDescription)) {
                promoText.visibility = GONE
            } else {
                promoText.text = it.promotionalDescription
                promoText.visibility = VISIBLE
            }
        }
    }

    /**
     * Runs on the page view, so the lookup finds the icon inside this page.
     */
    private fun View.showCampaignIcon() {
        val icon = requireViewById<TextView>(R.id.change_tariff_campaign_icon)
        DrawableUtil.setStartDrawableRes(icon, R.drawable.campaign)
        val pulsate: Animation = AnimationUtils.loadAnimation(context, R.anim.pulse_infinite)
        val durationScale = SystemAnimationSettings.getAnimatorDurationScale(context.contentResolver)
        // A scale of 0 means system animations are off, so the icon is shown without pulsing.
        // Otherwise the duration is long_animation_time × 4 × scale; for example, 500 × 4 × 1.5
        // gives 3000 ms.
        if (durationScale > 0) {
            pulsate.duration = (resources.getInteger(R.integer.long_animation_time) * 4 * durationScale).toInt().toLong()
            icon.startAnimation(pulsate)
        }
        // The icon becomes visible whether or not the animation started.
        icon.visibility = VISIBLE
    }
}
