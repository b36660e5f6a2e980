/*
 * Abstract base view model for the old product-change order status screens. The successor contract
 * is read once from saved state. The headline, description and bucket list are derived with
 * derivedState from the customer-details and selected-contract flows, so they follow those
 * sources. Subclasses supply headlineResId, initialStep and buildBuckets, and may use the
 * protected spacing, color and bold helpers. The screen reads the derived values and calls
 * navigateToDashboard.
 */
package de.talvovio.meincongstar.features.productchange.old.orderstatus

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.util.derivedState
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeBucket
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import obfuscated.DarkThemeCheck
import obfuscated.Dimens.spacing
import obfuscated.NavigationBuilder
import obfuscated.NavigationRequest
import obfuscated.NavigationRoute
import obfuscated.plus

abstract class ProductChangeOrderStatusViewModelOld(
    savedStateHandle: SavedStateHandle,
    customerRepository: CustomerRepository,
    selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    private val navController: NavController
) : ViewModel() {

    /**
     * titleResId, icon and description are fixed when a subclass builds the bucket. title stays
     * null and both colors stay 0 until getBuckets fills them in on the same object.
     */
    data class BucketData(
        @StringRes val titleResId: Int,
        val icon: Drawable?,
        val description: CharSequence?,
        var title: String? = null,
        @ColorInt var titleBgColor: Int = 0,
        @ColorInt var textColor: Int = 0
    )

    /**
     * This is null when saved state has no entry under this key, which sends description to its
     * fallback text.
     */
    val successorContract =
        savedStateHandle.get<ProductChangeBucket.Successor>("successor contract")

    protected val spacing = resources.spacing()
    @ColorInt
    protected val onSecondaryColor = ResourcesCompat.getColor(resources, R.color.on_secondary, null)

    abstract fun buildBuckets(res: Resources, tariffName: String): List<BucketData>

    /**
     * The first derivation yields null while there is no contract or product name; otherwise it
     * yields the subclass's buckets for that product name. The second mutates each bucket in place
     * and returns the same list. It sets the title, the secondary background color, and a text
     * color of surface in dark theme or on_surface otherwise.
     */
    fun getBuckets(context: Context) =
        selectedContract.derivedState {
            buildBuckets(resources, it?.productName ?: return@derivedState null)
        }.derivedState {
            it?.forEach {
                it.title = resources.getString(it.titleResId)
                it.titleBgColor = ContextCompat.getColor(context, R.color.secondary)
                val fontColorID = if (DarkThemeCheck.isDarkTheme()) {
                    R.color.surface
                } else {
                    R.color.on_surface
                }
                it.textColor = ContextCompat.getColor(context, fontColorID)
            }
            it
        }

    val selectedContract = selectedContractRepository.selectedContractFlow()

    private val customerDetails = customerRepository.customerDetails()

    abstract val headlineResId: Int

    /**
     * Formats headlineResId with the customer's full name, using an empty string when fullName is
     * null.
     */
    val headline = customerDetails.derivedState {
        resources.getString(
            headlineResId,
            it?.run { fullName ?: "" }
        )
    }

    val description = selectedContract.derivedState {
        val productName = it?.productName
        val tariffName = successorContract?.tariffName
        val contractNr = successorContract?.contractNumber
        // All three values are required. If any is missing, the fallback text is shown without
        // bold spans.
        return@derivedState if (productName == null || tariffName == null || contractNr == null) {
            resources.getString(R.string.product_change_order_status_description_fallback)
        } else {
            val text = resources.getString(
                R.string.product_change_order_status_description_old,
                productName,
                tariffName,
                contractNr
            )
            SpannableStringBuilder().apply {
                append(text)
                // indexOf finds only the first occurrence, so a productName "Smart" first found at
                // index 12 is bolded from 12 to 17. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge unbolded.
                val productNameStart = text.indexOf(productName)
                val productNameEnd = productNameStart + productName.length
                val contractNumberStart = text.indexOf(contractNr)
                val contractNumberEnd = contractNumberStart + contractNr.length
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    productNameStart,
                    productNameEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    contractNumberStart,
                    contractNumberEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    val state = MutableStateFlow(initialStep)

    protected abstract val initialStep: Int

    /**
     * Returns null for a null value, so callers can pass optional data straight through. Otherwise
     * it formats the resource with the value and bolds the value's first occurrence.
     */
    protected fun bold(@StringRes stringRes: Int, bold: String?): SpannableStringBuilder? {
        if (bold == null) return null
        val text = resources.getString(stringRes, bold)
        return SpannableStringBuilder().apply {
            append(text)
            val productNameStart = text.indexOf(bold)
            val productNameEnd = productNameStart + bold.length
            setSpan(
                StyleSpan(Typeface.BOLD),
                productNameStart,
                productNameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun navigateToDashboard() = navController.navigate(
        NavigationBuilder() + NavigationRoute("dashboard") + NavigationRequest(null, "/dashboard")
    )
}
