/*
 * A custom view that hosts the cash-code top-up screen: it gets its dependencies injected, reads a
 * compact flag from styled attributes, and on bindScreen inflates its data binding, hands over the
 * view model and pushes the flag into it. It then observes the view model's next-action flow for
 * the screen's lifecycle. Each action either navigates to the topup then topup_success path with a
 * flag bundle or opens the cash-code URL, and every action is then reset to NONE.
 */
package de.talvovio.meincongstar.features.topup.cashcode

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import de.talvovio.libs.navigation.NavPath
import de.talvovio.libs.navigation.Segment
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseCustomView
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.core.util.FlowCombiners
import kotlin.reflect.KClass
import de.talvovio.meincongstar.shared.util.ExternalUrls
import obfuscated.NavRoute
import obfuscated.Styleables
import de.talvovio.meincongstar.databinding.TopupCashcodeBinding
import de.talvovio.injection.Injector
import javax.inject.Inject

internal class TopUpCashCodeView(
    context: Context,
    attrs: AttributeSet
) : BaseCustomView<TopUpCashCodeViewModel>(context, attrs) {
    @Inject
    lateinit var tracking: Tracking

    override val viewModelType: KClass<TopUpCashCodeViewModel> = TopUpCashCodeViewModel::class

    private val compact: Boolean

    init {
        // Injection runs first in init, so tracking and externalUrls are set before any later code
        // uses them.
        Injector.get().inject(this)

        compact = context.obtainStyledAttributes(attrs, Styleables.cashCode).run {
            try {
                // The compact flag defaults to false when the attribute is absent.
                getBoolean(0, false)
            } finally {
                recycle()
            }
        }
    }

    private lateinit var dataBinding: TopupCashcodeBinding

    override fun bindScreen(screen: ToolbarScreen) {
        super.bindScreen(screen)
        // Passing true attaches the inflated layout as a child of this view, and the lifecycle
        // owner lets bound values update with the screen.
        dataBinding = TopupCashcodeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply { lifecycleOwner = screen.lifecycleOwner() }

        // Bind data
        dataBinding.setViewModel(viewModel)
        // The flag read in init reaches the view model only here, so it is applied each time
        // bindScreen runs.
        viewModel.compactMode.setValue(compact)

        // Observe actions
        FlowCombiners.observeNextAction(viewModel.nextViewAction, screen.lifecycleOwner()) {
            when (it) {
                TopUpCashCodeViewModel.NextViewAction.TO_INTRODUCTION -> {
                    // The bundle is attached only to the topup_success segment, which follows
                    // topup in the path.
                    val bundle = Bundle().apply { putBoolean("intent top up cash code", true) }
                    navController.navigate(
                        NavRoute(NavPath(
                        listOf(
                            Segment("topup"),
                            Segment("topup_success", bundle)
                        ), false)
                    ))
                }
                TopUpCashCodeViewModel.NextViewAction.GO_TO_WEBSITE -> {
                    val url = resources.getString(R.string.topup_cashcode_url)
                    externalUrls.openUrl(context, url)
                }
                TopUpCashCodeViewModel.NextViewAction.NONE -> Unit
            }
            // Resetting to NONE after every branch, including NONE itself, stops a handled action
            // from running again if the value is emitted anew.
            viewModel.nextViewAction.setValue(TopUpCashCodeViewModel.NextViewAction.NONE)
        }
    }

    @Inject
    lateinit var externalUrls: ExternalUrls
}
