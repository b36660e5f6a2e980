/*
 * Turns a click into a launched handleClick, which takes one path by the button's actions: form
 * submit notifies the callback and posts a submit event carrying a deferred contract request,
 * contract actions send one at once, and dismissable actions move the pager or dismiss.
 * PAGER_PREVIOUS steps back only when neither of the first two paths matched.
 */
package obfuscated

import android.content.Context
import android.view.View
import kotlinx.coroutines.launch

abstract class PagerButton<T, I>(
    viewInfo: I,
    pagerState: PageIndexUpdater?,
    pageDataSource: PageDataSource,
    actionsRunner: ActionsRunner,
) : ComponentView<T, I, PagerButton.PagerButtonCallback>(
    viewInfo = viewInfo,
    pageDataSource = pageDataSource,
    actionsRunner = actionsRunner,
) where T : View, T : DataSource2, I : ButtonInfo {
    /**
     * Set by the host; exposed as the component's callback and told about a form submit.
     */
    var actionCallback: PagerButtonCallback? = null
    val pagerState: PageIndexUpdater? = pagerState

    final override val callback: ComponentView.Callback?
        get() = actionCallback

    final override fun onViewAttached(view: View) {
        view.setOnClickListener {
            // handleClick suspends, so each click runs it in a coroutine in the view scope.
            viewScope.launch { handleClick(view.context) }
        }
    }

    open suspend fun handleClick(context: Context) {
        // Submit wins over every other action; the early return skips the PAGER_PREVIOUS check.
        if (viewInfo.actions.contains(ButtonAction.FORM_SUBMIT)) {
            actionCallback?.onAction()
            // Deferred: the accepting request is sent only if this lambda is invoked, not here.
            val submitRequest = FormAction.Submit(viewInfo.id) { sendContractRequest(context, isDecline = false) }
            modelScope.launch { submitEvent(submitRequest) }
            return
        } else if (ButtonActions.isRequestContract(viewInfo.actions)) {
            // A CANCEL action makes this request a decline.
            sendContractRequest(context, viewInfo.actions.contains(ButtonAction.CANCEL))
            return
        } else if (ButtonActions.isDismissable(viewInfo.actions)) {
            val dismissAction = DismissActionResolver.resolveDismissAction(viewInfo.actions)
            handleButtonAction(context, dismissAction)
        }

        if (viewInfo.actions.contains(ButtonAction.PAGER_PREVIOUS)) {
            checkNotNull(pagerState) { "Pager state is required for Buttons with pager click behaviors!" }
            pagerState.update(PageIndexUpdater.Previous)
        }
    }

    suspend fun sendContractRequest(
        context: Context,
        isDecline: Boolean,
    ) {
        // The title falls back to the widget id when the button has no text.
        val request = ContractRequest(
            widgetId = viewInfo.id,
            buttonTitle = getButtonText(context),
            isDecline = isDecline,
            reporter = pageDataSource.reporter.current(),
        )
        pageDataSource.actionsRunner.run(request, EventDefaults.create(eventContext, widgetId = viewInfo.id))
        // Flush is launched on the model scope, so this method returns without waiting for it.
        modelScope.launch { pageDataSource.actionsRunner.flush() }
    }

    suspend fun handleButtonAction(
        context: Context,
        dismissAction: DismissAction,
    ) {
        checkNotNull(pagerState) { "Pager state is required for Buttons with pager click behaviors!" }
        // FIRST and DISMISS act only on the last page. Before the last page every dismiss action
        // moves to the next page.
        val isLast = pagerState.state.value.isLast()
        // Example: on the last page, an action other than FIRST or DISMISS still takes the Next
        // branch.
        when {
            isLast && dismissAction == DismissAction.FIRST -> {
                pagerState.update(PageIndexUpdater.First)
            }

            isLast && dismissAction == DismissAction.DISMISS -> {
                sendContractRequest(context, isDecline = false)
            }

            else -> pagerState.update(PageIndexUpdater.Next)
        }
    }

    open fun getButtonText(context: Context): String = buttonText(context) ?: viewInfo.id

    interface PagerButtonCallback : ComponentView.Callback {
        fun onAction()
    }
}
