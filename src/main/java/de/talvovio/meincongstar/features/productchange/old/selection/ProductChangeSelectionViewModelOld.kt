/*
 * Drives the tariff selection screen of the product change flow, built once from the
 * product-change data last loaded by ProductChangeModel. It splits the products into prepaid and
 * postpaid lists and chains state flows from product type and filter flags to the shown products,
 * the tile flags and the bucket view models. The product type, filter flags, tab and per-type
 * bucket indices are held in SavedStateHandle. Two collectors in init keep the tab, the product
 * type and the selected bucket index in step. fetchDetailAndStartConfigurator loads the product
 * detail, and the payment account when needed, then posts a configurator or error event on
 * navigationEvents.
 */
package de.talvovio.meincongstar.features.productchange.old.selection

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.domain.ProductType.POST_PAID
import de.talvovio.meincongstar.core.domain.ProductType.PRE_PAID
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.MutableDelegateStateFlow
import de.talvovio.meincongstar.core.util.StateFlowFactory
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combineState
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeModel
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeReadModel.ProductChangeBucketData
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ContentBlock
import obfuscated.Logger
import obfuscated.ProductChangeConfiguratorData
import obfuscated.ProductColors
import obfuscated.TabItem
import obfuscated.TrackingUtils
import obfuscated.formatSpanText

@HiltViewModel
class ProductChangeSelectionViewModelOld @Inject constructor(
    private val resources: Resources,
    private val clock: Clock,
    private val productChangeModel: ProductChangeModel,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
	/**
	 * Screen commands carried by a state flow rather than a channel, with Idle as the resting
	 * value.
	 */
	sealed class Event {
		object Idle : Event()
		object Reset : Event()
		data class ShowFootnotes(val footnotes: List<ContentBlock>, val productName: String) : Event()
		data class NavigateToWebCSCForConfiguration(
			val url: String
		) : Event()

		data class NavigateToWebConfigurator(val product: ProductChangeBucketData) : Event()

		data class NavigateWebCSCToConfiguratorWithSmartphoneSelection(
			val product: ProductChangeBucketData
		) : Event()

		data class NavigateToConfigurator(val productChangeConfiguratorData: ProductChangeConfiguratorData) : Event()

		data class FetchDetailError(
			val productId: String, val partnerProductId: String?, val optionIds: List<String>
		) : Event()
	}

	/**
	 * StateFlow drops a value equal to the current one, so an identical event posted twice reaches
	 * collectors only if the flow went back to Idle in between.
	 */
	private val _navigationEvents = MutableStateFlow<Event>(Event.Idle)
	// The screen resets an event to Idle after handling it, so it gets the mutable flow.
	val navigationEvents = _navigationEvents

	/**
	 * Read once at construction; when it is null, both product lists are empty and every flag
	 * derived from the contract is false.
	 */
	val productChangeReadModel = productChangeModel.lastReadData
	private val productChangeContract = productChangeReadModel?.productChangeContract
	val productsTeaserRes = ResourcesCompat.getColor(resources, R.color.secondary, null)
	val hasProductName = productChangeContract?.productName != null
	val hasMonthlyPrice = productChangeContract?.tariffInfo?.monthlyPrice != null
	val priceContentDescription: SpannableStringBuilder = resources.formatSpanText(
		R.string.product_change_content_description_current_tariff_price_old,
		productChangeContract?.tariffInfo?.monthlyPrice,
		productChangeContract?.tariffInfo?.highlightedFeatures,
		productChangeContract?.tariffInfo?.name
	)

	/**
	 * Read once, so later accessibility changes do not affect filtering or tiles of this instance.
	 */
	val isAccessibilityEnabled = TrackingUtils.isAccessibilityEnabled()

	// *******************************************************************************************
	// region Filter
	// *******************************************************************************************

	// filters are backed up by the saved state so they stay the same after process death

	private val productTypeFlow: MutableDelegateStateFlow<ProductType?> =
		StateFlowFactory.savedStateFlow(savedStateHandle, "productType", null)

	/**
	 * Both filters start on, so highlighted-only filtering applies from the first frame when
	 * filterProducts' other conditions hold.
	 */
	private val filterPrepaidFlow: MutableDelegateStateFlow<Boolean> =
		StateFlowFactory.savedStateFlow(savedStateHandle, "filterPrepaidProducts", true)
	private val filterPostpaidFlow: MutableDelegateStateFlow<Boolean> =
		StateFlowFactory.savedStateFlow(savedStateHandle, "filterPostpaidProducts", true) // the selected bucket by type

	/**
	 * Indices are stored per type, so switching tabs brings back the bucket last chosen for that
	 * type.
	 */
	private val selectedPostpaidBucketIndexFlow =
		StateFlowFactory.savedStateFlow(savedStateHandle, "selectedPostpaidBucketIndex", 0)
	private val selectedPrepaidBucketIndexFlow =
		StateFlowFactory.savedStateFlow(savedStateHandle, "selectedPrepaidBucketIndex", 0)

	// shown bucket, seeded from the saved index of the restored type, which the collector in init
	// writes back to
	private val selectedBucketIndexFlow = MutableStateFlow(
		if (productTypeFlow.flow.value == POST_PAID) selectedPostpaidBucketIndexFlow.flow.value
		else selectedPrepaidBucketIndexFlow.flow.value
	)

	// endregion

	val prepaidProducts = productChangeReadModel?.prepaidProducts ?: listOf()
	val postpaidProducts = productChangeReadModel?.postpaidProducts ?: listOf()

	val hasPrepaidProducts = prepaidProducts.isNotEmpty()
	val hasPostpaidProducts = postpaidProducts.isNotEmpty()

	private val tabsCount = when (hasPrepaidProducts) {
		true -> R.string.product_change_prepaid_only
		false -> R.string.product_change_postpaid_only
	}

	/**
	 * Prepaid ids come first, then postpaid, in the same order and length as
	 * trackingPassiveProducts and trackingScreenNames.
	 */
	val trackingProducts = prepaidProducts.map { it.id } + postpaidProducts.map { it.id }

	/**
	 * Every entry holds the same contract-wide flag, "1" only when isPassive is true, so a missing
	 * contract gives all "0".
	 */
	val trackingPassiveProducts = List(prepaidProducts.size + postpaidProducts.size) {
		if (productChangeContract?.isPassive == true) "1" else "0"
	}

	val trackingScreenNames = List(trackingProducts.size) { "bk_tw" }

	// endregion


	// region visibility & flows

	val screenVisibleFlow = MutableStateFlow(true)

	/**
	 * Takes the mapped value once, so this is View.VISIBLE from the initial true and does not
	 * follow later changes of screenVisibleFlow.
	 */
	val screenVisibility = screenVisibleFlow.mapState {
		if (it) View.VISIBLE else View.INVISIBLE
	}.value

	private val filteredPrepaidProducts = filterPrepaidFlow.mapState {
		filterProducts(prepaidProducts, it)
	}

	private val filteredPostpaidProducts = filterPostpaidFlow.mapState {
		filterProducts(postpaidProducts, it)
	}

	/**
	 * The combined list ignores the filters; with show true and type PRE_PAID only the filtered
	 * prepaid list is returned.
	 */
	val shownProducts: DerivedStateFlow<List<ProductChangeBucketData>> = screenVisibleFlow.combineState(
		productTypeFlow,
		filteredPrepaidProducts,
		filteredPostpaidProducts
	) { show, type, prepaid, postpaid ->
		val combined = ArrayList(prepaidProducts + postpaidProducts)
		// While the screen flag is false, both lists are shown unfiltered regardless of type; a
		// null type also shows both.
		when {
			!show -> combined
			type == PRE_PAID -> prepaid
			type == POST_PAID -> postpaid
			else -> combined
		}
	}

	/**
	 * Null until a type is chosen, after which both types get the same color.
	 */
	val productColor = productTypeFlow.mapState { type ->
		if (type != null) ProductColors.getColor(resources) else null
	}

	val hasBothProductTypes = hasPrepaidProducts && hasPostpaidProducts
	val hasSingleProductType = !hasBothProductTypes

	val isLoading = MutableStateFlow(false)

	/**
	 * The first three terms plus accessibility are exactly filterProducts' narrowing condition, so
	 * the tile shows only while the prepaid list is actually cut down and that list is on screen.
	 */
	val showPrepaidTile = filterPrepaidFlow.combineState(shownProducts) { show, shownProducts ->
		hasPrepaidProducts
				&& show
				&& prepaidProducts.any { it.highlighted == true }
				&& shownProducts.firstOrNull()?.productType == PRE_PAID
				&& isAccessibilityEnabled
	}

	val showPostpaidTile = filterPostpaidFlow.combineState(shownProducts) { show, shownProducts ->
		hasPostpaidProducts
				&& show
				&& postpaidProducts.any { it.highlighted == true }
				&& shownProducts.firstOrNull()?.productType == POST_PAID
				&& isAccessibilityEnabled
	}

	// endregion

	// region tabs

	// postpaid is shown in the first tab, prepaid in the second, always
	private val tabSelection = StateFlowFactory.savedStateFlow(
		savedStateHandle, "tabSelection", if (hasPrepaidProducts) 1 else 0
	)

	/**
	 * Empty until the tab collector in init runs, and it stays empty unless both product types
	 * exist.
	 */
	val tabs = MutableStateFlow<List<TabItem>>(listOf())

	// endregion

	// region buckets

	// buckets depend on the selected product and selected products
	val bucketViewModels =
		shownProducts.combineState(showPrepaidTile, showPostpaidTile) { shownProducts, showPrepaidTile, showPostpaidTile ->
			val bucketProductType = shownProducts.firstOrNull()?.productType ?: POST_PAID

			// Every bucket gets the type of the first shown product, falling back to POST_PAID for
			// an empty list.
			val bucket = shownProducts.map { product ->
				ProductChangeProductBucketViewModel(
					this@ProductChangeSelectionViewModelOld,
					resources,
					product,
					bucketProductType,
					resources.getString(R.string.product_change_product_select)
				)
			}

			// The teaser bucket has no product and is added last, after the real buckets, whenever
			// either tile flag is true.
			val teaserBucket =
				if (showPrepaidTile || showPostpaidTile) listOf(
					ProductChangeProductBucketViewModel(
						this@ProductChangeSelectionViewModelOld,
						resources,
						null,
						bucketProductType,
						resources.getString(R.string.product_change_teaser_bucket_show_all_tariffs)
					)
				)
				else
					listOf()

			bucket + teaserBucket
		}

	// endregion

	init {
		// Tab 0 means POST_PAID and any other value means PRE_PAID; on a type change the saved
		// index is clamped to the current buckets, e.g. saved 4 with 3 buckets gives 2, and an
		// empty list gives 0.
		tabSelection.collectIn(viewModelScope) {
			if (it == 0) {
				// The guard keeps a re-emitted tab for the type already in effect, such as after
				// state restore, from overwriting the shown index.
				if (productTypeFlow.flow.value != POST_PAID) {
					productTypeFlow.set(POST_PAID)
					val coercedIndex =
						selectedPostpaidBucketIndexFlow.flow.value
							.coerceAtMost(bucketViewModels.value.lastIndex)
							.coerceAtLeast(0)
					selectedBucketIndexFlow.value = coercedIndex
				}
			} else {
				if (productTypeFlow.flow.value != PRE_PAID) {
					productTypeFlow.set(PRE_PAID)
					val coercedIndex =
						selectedPrepaidBucketIndexFlow.flow.value
							.coerceAtMost(bucketViewModels.value.lastIndex)
							.coerceAtLeast(0)
					selectedBucketIndexFlow.value = coercedIndex
				}
			}
			// The selected style follows the current tab value, so one TabItem is marked selected.
			if (hasBothProductTypes) {
				tabs.value = listOf(
					TabItem(
						when (tabSelection.flow.value == 0) {
							true -> R.style.Talvovio_ProductChange_Tab_Selected_Text
							false -> R.style.Talvovio_ProductChange_Tab_Text
						}, resources.getString(R.string.product_change_select_postpaid_old)
					),
					TabItem(
						when (tabSelection.flow.value == 1) {
							true -> R.style.Talvovio_ProductChange_Tab_Selected_Text
							false -> R.style.Talvovio_ProductChange_Tab_Text
						}, resources.getString(R.string.product_change_select_prepaid_old)
					)
				)
			}
		}
		// Stores the shown index in the slot of the current type; a null type writes to the
		// prepaid slot.
		selectedBucketIndexFlow.collectIn(viewModelScope) {
			if (productTypeFlow.flow.value == POST_PAID) {
				selectedPostpaidBucketIndexFlow.set(it)
			} else {
				selectedPrepaidBucketIndexFlow.set(it)
			}
		}
	}

	/**
	 * Loads the product detail and emits NavigateToConfigurator, or FetchDetailError when any step
	 * fails.
	 */
	fun fetchDetailAndStartConfigurator(
		productId: String,
		partnerProductId: String?,
		optionIds: List<String>,
		isDeepLink: Boolean
	) {
		val action = createActionWithProgress(isLoading) {
			coroutineScope {
				// A missing contract throws IllegalStateException before any fetch starts.
				val contract = productChangeContract ?: error(
					"Contract not found"
				)

				// The fetches run in parallel inside coroutineScope, so a failure in one cancels
				// the other and is rethrown from the scope.
				val productDetailDeferred = async {
					productChangeModel.fetchProductDetail(productId, partnerProductId)
				}

				// switching from a prepaid contract to a postpaid product needs the payment account
				val paymentAccountDeferred = when {
					// Only a move from a prepaid contract to a listed postpaid id fetches the
					// payment account; otherwise paymentAccount stays null.
					contract.productType == PRE_PAID && productChangeReadModel?.postpaidProducts?.any { it.id == productId } == true -> {
						async {
							paymentAccountRepository.fetchPaymentAccount().data
						}
					}

					else -> null
				}


				val productDetail = productDetailDeferred.await()
				val paymentAccount = paymentAccountDeferred?.await()

				val allProductOptionIds =
					productDetail.optionGroups.flatMap { it.options }.map { it.id }

				// Requested option ids missing from the product's option groups are dropped, and
				// duplicates collapse into the set.
				val optionsToPreSelect = optionIds.filter { it in allProductOptionIds }.toSet()

				// The two branches swap the first two arguments and the two option sets, so
				// pre-selected options go fifth for direct-contract web and fourth otherwise.
				val configuratorData = when (productDetail.isDirectContractWeb) {
					true -> ProductChangeConfiguratorData(
						productDetail.webCscDetail,
						productDetail,
						contract,
						setOf(),
						optionsToPreSelect,
						paymentAccount,
						true
					)

					// The final flag is true only when this is not a deep link, the current
					// contract is directContractWeb and the product has webCscDetail.
					false -> ProductChangeConfiguratorData(
						productDetail,
						productDetail.webCscDetail,
						contract,
						optionsToPreSelect,
						setOf(),
						paymentAccount,
						!isDeepLink && productChangeReadModel?.productChangeContract?.directContractWeb == true && productDetail.webCscDetail != null
					)
				}
				_navigationEvents.value = Event.NavigateToConfigurator(
					configuratorData
				)
			}
		}.apply {
			// The error event carries the original arguments, so the same request can be rebuilt
			// from it.
			onError = { error ->
				Logger.error(error, "Error while starting product change")
				_navigationEvents.value = Event.FetchDetailError(
					productId, partnerProductId, optionIds
				)
			}
		}
		action.launchIn(viewModelScope, false)
	}

	// keeps only highlighted products when the filter is on, accessibility is enabled and any product is highlighted
	private fun filterProducts(
		products: List<ProductChangeBucketData>, show: Boolean
	): List<ProductChangeBucketData> {
		// With 4 products, 1 highlighted, the filter on and accessibility on, only that 1 is kept;
		// with none highlighted all 4 are kept even with the filter on.
		val onlyHighlighted = products.any { it.highlighted == true } && show && isAccessibilityEnabled
		return products.filter { it.highlighted == true || !onlyHighlighted }
	}

	/**
	 * Filter flags live in saved state, so a cleared filter stays cleared after process death;
	 * types other than PRE_PAID and POST_PAID are ignored.
	 */
	fun clearFilterForType(type: ProductType) {
		when (type) {
			PRE_PAID -> filterPrepaidFlow.set(false)
			POST_PAID -> filterPostpaidFlow.set(false)
			else -> Unit
		}
	}

}
