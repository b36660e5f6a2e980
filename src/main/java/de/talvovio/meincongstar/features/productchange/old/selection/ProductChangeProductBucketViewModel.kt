/*
 * Turns one optional product change bucket into display values for the old product selection
 * screen, all computed once in the constructor. Theme colors are read first, then the item list,
 * from which hasProducts and the background follow, then the price block and the icons. The
 * footnote click is the only link back to the selection view model. A null bucket yields the
 * default title, no products, the teaser background, and no price or external icon.
 */
package de.talvovio.meincongstar.features.productchange.old.selection

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeBucket.ProductChangeBucketData
import obfuscated.ColorResources
import obfuscated.DrawableTint
import obfuscated.ProductChangeItem
import obfuscated.ProductChangePrice
import obfuscated.ThemeHolder

class ProductChangeProductBucketViewModel(
    private val selectionViewModel: ProductChangeSelectionViewModelOld,
    resources: Resources,
    val bucket: ProductChangeBucketData?,
    val productType: ProductType?,
    val productName: String?
) {

    private val tintColor: Int
    private val secondaryColor: Int
    private val secondaryTextColor: Int
    /**
     * This is resolved at construction and never updated, so a later theme switch is not
     * reflected. Dark theme picks surface and light theme picks on_surface.
     */
    private val variantColor = if (ThemeHolder.isDarkTheme()) {
        R.color.surface
    } else {
        R.color.on_surface
    }

    val title: String
    val isHighlighted: Boolean
    val products: List<ProductChangeItem>
    val backgroundDrawable: Drawable?
    val price: ProductChangePrice?
    val tintedExternalIcon: Drawable?
    val externalIcon: Drawable?
    val hasPriceDescription: Boolean
    val hasProducts: Boolean


    init {
        tintColor = ColorResources.getColor(resources, variantColor, null)
        secondaryColor = ColorResources.getColor(resources, R.color.secondary, null)
        secondaryTextColor = ColorResources.getColor(resources, R.color.secondary, null)

        //default title
        title = bucket?.title
            ?: resources.getString(R.string.product_change_teaser_bucket_title_old)

        isHighlighted = bucket?.highlighted ?: false

        // color resource id handed to each item
        val itemColor = bucket?.let {
            if (ThemeHolder.isDarkTheme())
                R.color.secondary
            else
                R.color.on_secondary
        } ?: R.color.secondary

        products = bucket?.items?.map {
            ProductChangeItem(resources, it, itemColor)
        } ?: listOf()

        hasProducts = products.isNotEmpty()

        // This must follow products because it depends on hasProducts. A bucket with items gets a
        // flat color, and an empty or missing one gets the teaser image.
        backgroundDrawable = if (hasProducts) {
            ColorDrawable(ColorResources.getColor(resources, R.color.product_change_bucket_background, null))
        } else {
            ColorResources.getDrawable(resources, R.drawable.product_change_teaser_bg_woman, null)
        }

        // The price is built only when the bucket has tariffInfo, and its price field stays null.
        // The footnote click does nothing unless the bucket also has footnotes.
        price = bucket?.tariffInfo?.let {

            ProductChangePrice(
                price = null,
                priceLabelColor = ColorResources.getColor(resources, R.color.on_surface, null),
                footnoteIconColor = secondaryColor,
                iconBackgroundColor = ColorResources.getColor(resources, R.color.product_change_bucket_background, null),
                onFootnoteClick = {
                    bucket?.let { b ->
                        b.footnotes?.let { notes ->
                            selectionViewModel.navigateTo(
                                ProductChangeSelectionViewModelOld.Event.ShowFootnotes(
                                    footnoteBlocks = notes,
                                    title = b.title ?: ""
                                )
                            )
                        }
                    }
                },
                tariffInfo = it,
            )
        }

        val externalIconDrawable = ColorResources.getDrawable(resources, R.drawable.ic_external_tintable, null)
        val tintedIcon: Drawable = DrawableTint.tint(externalIconDrawable, tintColor)
        // The icon is hidden when there is no bucket or the bucket sets hideExternalIcon, whereas
        // tintedExternalIcon is always set.
        externalIcon = if (bucket == null || bucket.hideExternalIcon) null else tintedIcon

        // This is false for a missing bucket, a null description or an empty one.
        hasPriceDescription = bucket?.priceDescription?.isNotEmpty() ?: false

        tintedExternalIcon = DrawableTint.tint(externalIconDrawable, tintColor)
    }
}
