/*
 * Bundles many unrelated zero-argument actions into one function object. The constructor's kind
 * selects a branch, and receiver is cast to the type that branch expects. A mismatched receiver
 * therefore fails with ClassCastException. Branches run for side effects return Unit. Others
 * return a computed value: an index, a Bundle, a Boolean, a service, a serial descriptor or a
 * hash. Kinds 14 and 15 build descriptors whose builder is a OneArgDispatcher given the same
 * serializer.
 */
package obfuscated

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.invalidateDraw
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.savedState
import de.talvovio.meincongstar.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Callbacks without arguments; [kind] selects the action that is applied to [receiver].
 */
class ZeroArgDispatcher(val kind: Int, val receiver: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val lazyGridState = receiver as LazyGridState
                // Reports the index of the last visible grid item, or 0 when no items are visible.
                val lastVisible = lazyGridState.layoutInfo.visibleItemsInfo.lastOrNull()
                lastVisible?.index ?: 0
            }
            1 -> {
                val widget = receiver as WidgetConfigActivity
                // The defaults are copied first and the current widget options are added
                // afterwards, so current values win for shared keys. The fetched options are also
                // stored on the widget.
                val bundle = Bundle(widget.defaultOptions)
                val options = AppWidgetManager.getInstance(widget.getActivity().applicationContext)
                    .getAppWidgetOptions(widget.appWidgetId)
                widget.appWidgetOptions = options
                bundle.putAll(options)
                bundle
            }
            2 -> {
                (receiver as ClosableResource).close()
                Unit
            }
            // Returns true only when the swipe state has settled at Closed.
            3 -> (receiver as SwipeStateHolder).swipeableState.isSettledAt(SwipeValue.Closed)
            4 -> {
                val viewModel = receiver as ESimSettingsViewModel
                viewModel.notificationHandler.showNotification(R.string.error_generic_msg, "esim_activation_error")
                Unit
            }
            5 -> {
                (receiver as DeferredAction).invoke()
                Unit
            }
            6 -> {
                receiver as StubReceiver
                throw NullPointerException()
            }
            7 -> {
                receiver as StubProvider
                throw NullPointerException()
            }
            8 -> {
                (receiver as PendingCallback).invoke()
                Unit
            }
            9 -> CoroutineContextUtils.jobOf((receiver as CoroutineScope).coroutineContext)
            10 -> (receiver as ViewRef).view.context.getSystemService("input_method") as InputMethodManager
            11 -> {
                (receiver as LazyLayoutItemAnimator<*>).j?.invalidateDraw()
                Unit
            }
            // Passing false marks the connection as not a full editor.
            12 -> BaseInputConnection((receiver as TextInputRequest).view, false)
            13 -> {
                val item = receiver as ListCardItem
                item.onClick.invoke()
                Unit
            }
            // Builds an OBJECT-kind descriptor named kotlin.Unit. The OneArgDispatcher of kind 14
            // receives the object serializer as its builder.
            14 -> buildSerialDescriptor(
                "kotlin.Unit",
                StructureKind.OBJECT,
                builder = OneArgDispatcher(14, receiver as ObjectSerializer<*>)
            )
            15 -> {
                val serializer = receiver as PolymorphicSerializer<*>
                // Builds an OPEN polymorphic descriptor with the kind 17 builder, then attaches
                // the serializer's base class through withContext.
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = OneArgDispatcher(17, serializer)
                ).withContext(serializer.baseClass)
            }
            16 -> {
                (receiver as NavigableScreen).popBackStackOrFinish()
                Unit
            }
            17 -> {
                (receiver as ScreenEventHandler).invoke(ConsentScreenEvent.OnFinishClick)
                Unit
            }
            18 -> {
                val viewModel = receiver as ProductChangeViewModel
                val productsData = viewModel.productsData
                val timestamp = productsData.value?.timestamp
                val outdated = viewModel.outdatedDataHelper.isOutdated(timestamp)
                val navigationEvent = viewModel.navigationEvent
                // Setting Finish does not end this branch, so the product lookup below still runs.
                if (outdated) {
                    navigationEvent.value = ProductChangeViewModel.ProductChangeNavigation.Finish
                }
                val savedStateHandle = viewModel.savedStateHandle
                val productId = savedStateHandle.get<String>("productId")
                var optionIds = savedStateHandle.get<List<String>>("optionIds")
                // Nothing further happens unless a productId was saved and product data is loaded.
                // Missing optionIds become an empty list.
                if (productId != null) {
                    val wrapper = productsData.value
                    if (wrapper != null) {
                        if (optionIds == null) {
                            optionIds = emptyList()
                        }
                        // Both product filters are cleared before any navigation.
                        viewModel.filterPrepaidProducts.value = false
                        viewModel.filterPostpaidProducts.value = false
                        // Prepaid products are searched before postpaid ones, and the first match
                        // wins.
                        val products = wrapper.prepaidProducts + wrapper.postpaidProducts
                        val partnerProductId = products.firstOrNull { it.partnerProductId == productId }?.partnerProductId
                        val product = products.firstOrNull { it.id == productId }
                        // An id match takes precedence. Configurable products open the in-app
                        // configurator with id and partner id; others open the product's deep link
                        // on the web. With only a partnerProductId match, the configurator gets
                        // that id and null. With no match at all, an unavailability notification
                        // is shown.
                        if (product != null) {
                            if (product.configurableInApp) {
                                viewModel.navigateToConfigurator(product.id, product.partnerProductId, optionIds, true)
                            } else {
                                navigationEvent.value =
                                    ProductChangeViewModel.ProductChangeNavigation.NavigateToWebCSCForConfiguration(product.deepLink)
                            }
                        } else if (partnerProductId != null) {
                            viewModel.navigateToConfigurator(partnerProductId, null, optionIds, true)
                        } else {
                            viewModel.notificationHandler.showNotification(R.string.product_change_not_available, null)
                        }
                    }
                }
                Unit
            }
            19 -> {
                (receiver as OneArgDispatcher).invoke(ScreenEvent.OnFinishClick)
                Unit
            }
            20 -> {
                val recomposer = receiver as Recomposer
                // The state is derived under stateLock. The shutdown check uses State's
                // declaration order, so any state at or below ShuttingDown throws with closeCause.
                // The derived continuation is resumed only after the lock is released.
                val continuation = synchronized(recomposer.stateLock) {
                    val derived = recomposer.deriveStateLocked()
                    if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.closeCause
                        )
                    }
                    derived
                }
                continuation?.resume(Unit)
                Unit
            }
            21 -> (receiver as ResponseEncryptionInterceptor).cryptoUtil.load()
            // Returns the largest value in the states map, or null when the map is empty.
            22 -> (receiver as StateMapHolder).states.value.values.maxOrNull()
            23 -> {
                val bundle = savedState()
                (receiver as SaveableStateOwner).controller.performSave(bundle)
                // performSave fills a fresh saved state. An empty result is reported as null
                // rather than as an empty bundle.
                if (!bundle.isEmpty) bundle else null
            }
            24 -> androidx.lifecycle.Q.c(receiver as ViewModelStoreOwner)
            25 -> {
                val host = receiver as LifecycleHost
                // Each call registers a new observer instance for the same host.
                host.lifecycle.addObserver(LifecycleHostObserver(host))
                Unit
            }
            26 -> (receiver as androidx.compose.foundation.gestures.f0).n
            27 -> (receiver as androidx.compose.foundation.gestures.q0).n
            // Returns the receiver unchanged.
            28 -> receiver
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here. It hashes the
                // descriptor together with its type parameter descriptors.
                val descriptor = receiver as SerialDescriptorImpl
                descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
            }
        }
    }
}
