/*
 * Coroutine body that opens a link for the view model. It wraps the raw string in a Link and
 * passes it with the view model's navigator to LinkNavigator.openLink. The coroutine completes
 * with Unit once that call finishes.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import kotlin.jvm.functions.Function1

@DebugMetadata(c = "de.talvovio.meincongstar.features.simcard.book.overview.BookSimCardOverviewViewModel\$handleLinkClick\$1", f = "BookSimCardOverviewViewModel.kt", l = [230], m = "invokeSuspend")
internal class HandleLinkClickCoroutine(
    private val this_: BookSimCardOverviewViewModel,
    private val link: String,
    c: Continuation<in Unit>?
) : SuspendLambda(1, c), Function1<Continuation<in Unit>?, Any?> {

    private var label = 0

    /**
     * Each invocation builds a fresh instance starting at label 0, so runs never share progress.
     */
    override fun invoke(c: Continuation<in Unit>?): Any? = HandleLinkClickCoroutine(this_, link, c).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)

                val navigator = this_.linkNavigator
                val link = Link(link)
                // Set before the call, so that if openLink suspends, the resume lands in state 1
                // instead of opening the link again.
                label = 1
                if (LinkNavigator.openLink(navigator, link, null, this, 6) == suspended) return suspended
            }

            1 -> {
                // Rethrows any failure that openLink delivered on resume; otherwise the coroutine
                // falls through to return Unit.
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }




}
