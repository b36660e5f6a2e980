package de.talvovio.meincongstar.features.topup.cashcode

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import de.talvovio.libs.navigation.Navigator
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseCustomView
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.core.util.FlowCombiners
import kotlin.reflect.KClass
import obfuscated.ExternalUrls
import obfuscated.NavTarget
import obfuscated.NavTargetWithArgs
import obfuscated.Styleables
import de.talvovio.meincongstar.databinding.TopupCashcodeBinding
import obfuscated.ViewUtils
import obfuscated.c62

class TopUpCashCodeView(
    context: Context,
    attrs: AttributeSet
) : BaseCustomView<TopUpCashCodeViewModel>(context, attrs) {
    @c62
    lateinit var tracking: Tracking

    override fun getViewModelType(): KClass<TopUpCashCodeViewModel> = TopUpCashCodeViewModel::class

    private val compact: Boolean

    init {
        // Must run before the attribute read and any use of the injected fields.
        ViewUtils.attach(this)

        compact = context.obtainStyledAttributes(attrs, Styleables.cashCode).run {
            try {
                getBoolean(0, false)
            } finally {
                recycle()
            }
        }
    }

    private lateinit var dataBinding: TopupCashcodeBinding

    override fun bindScreen(screen: ToolbarScreen) {
        super.bindScreen(screen)
        // Binding is created only when a screen is bound, so viewModel and navController are used
        // from here on.
        dataBinding = TopupCashcodeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply { v(screen.lifecycleOwner()) }

        // Bind data
        dataBinding.setViewModel(viewModel)
        // Hands the layout's compact flag to the view model, which drives the bound layout.
        viewModel.compactMode.setValue(compact)

        // Observe actions
        FlowCombiners.observeNextAction(viewModel.nextViewAction, screen.lifecycleOwner()) {
            when (it) {
                TopUpCashCodeViewModel.NextViewAction.TO_INTRODUCTION -> {
                    // This flag tells the success screen that the top-up came from a cash code.
                    val bundle = Bundle().apply { putBoolean("intent top up cash code", true) }
                    // Navigates to "topup" and then "topup_success" as one chain, with the bundle
                    // going only to the success target.
                    Navigator.navigate(
                        navController,
                        listOf(
                            NavTarget("topup"),
                            NavTargetWithArgs(bundle, "topup_success")
                        )
                    )
                }
                TopUpCashCodeViewModel.NextViewAction.GO_TO_WEBSITE -> {
                    val url = resources.getString(R.string.topup_cashcode_url)
                    externalUrls.openUrl(context, url, null)
                }
            }
            // Resetting to NONE keeps a handled action from firing again when observation
            // restarts.
            viewModel.nextViewAction.setValue(TopUpCashCodeViewModel.NextViewAction.NONE)
        }
    }

    @c62
    lateinit var externalUrls: ExternalUrls
}
