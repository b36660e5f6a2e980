/*
 * Click handling for a button model: three independent checks can send a contract request,
 * dismiss, and move the pager back, so one click may trigger several.
 */
package obfuscated

import android.content.Context
import android.view.View

/**
 * Runs this button's click behaviors in order.
 */
suspend fun ButtonModel<View, ButtonInfo>.submitEvent(
    context: Context,
) {
    if (model.clickBehaviors().isContractRequests()) {
        // Passes whether CANCEL is among the behaviors, so the request knows it is a cancel.
        sendContractRequest(context, model.clickBehaviors().contains(ClickBehavior.CANCEL))
    }
    if (model.clickBehaviors().isDismiss()) {
        // The full behavior list decides which dismiss action is handled.
        handleButtonAction(context, DismissActionResolver.resolveDismissAction(model.clickBehaviors()))
    }
    if (model.clickBehaviors().contains(ClickBehavior.PAGER_PREVIOUS)) {
        // Checked only after the request and dismiss steps have already run, so a missing pager
        // state throws IllegalStateException once those effects are done.
        val pagerStateUnWrapped = pagerState ?: throw IllegalStateException("Pager state is required for Buttons with pager click behaviors!")
        pagerStateUnWrapped.update(PagerActions.previous)
    }
}
