/*
 * A screen with no toolbar or title that opens the deep link held by its view model when started.
 * It reads the contract id and hotline query parameters from the link and runs a task on the view
 * model's state, launched in the view model scope. Its view is an empty overlay layout bound to
 * the lifecycle, with the view model's state and events observed. embedView hosts that bound view
 * inside composition.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

class WinbackFragment(arguments: Bundle) : AbstractScreen(arguments) {

    val viewModel: androidx.lifecycle.V =
        createViewModel(WinbackViewModel::class, null, WinbackViewModelParameters.INSTANCE)
    lateinit var dataBinding: WinbackBinding
    override val toolbar: Toolbar?
        get() = null
    override val title: String?
        get() = null

    override fun onStarted() {
        val value = viewModel.value as WinbackViewModel
        Logger.shared.log("Attempting to open winback deep link")
        val deepLink: Uri = value.deepLink
        // Either parameter is null when the link lacks it, and both are passed on unchanged.
        val hotline = deepLink.getQueryParameter("hotline")
        val contractId = deepLink.getQueryParameter("contractId")
        val job = RequestRunner.run(value.state, OpenWinbackLinkTask(value, contractId, hotline, null))
        job.onComplete = WinbackLinkCompletion(value, null)
        job.launchIn(value.viewModelScope, false)
    }

    override fun onViewCreated(activity: MainActivity, lifecycleOwner: LifecycleOwner?, entry: BackStackEntry?) {
        super.onViewCreated(activity, lifecycleOwner, entry)
        val inflater: LayoutInflater = getInflater()
        val view: View = inflater.inflate(R.layout.empty_overlay, null, false)
        // dataBinding is set here, so embedView must run after onViewCreated, or the lateinit read
        // throws.
        val binding = BaseBinding.mapper.getDataBinder(null, view, R.layout.empty_overlay) as WinbackBinding
        dataBinding = binding
        binding.setLifecycleOwner(lifecycleOwner)
        StateObserver.observeAndShow(
            activity,
            (viewModel.value as WinbackViewModel).state,
            lifecycleOwner as ScopeOwner?
        )
        val value = viewModel.value as WinbackViewModel
        val callback: (Any?) -> Unit = ScreenCallback(1, this)
        value.events.observe(lifecycleOwner, callback)
    }

    /**
     * Embeds the binding's root view. When the composer returns a restart scope, its update is set
     * to call back into this screen with the same changed value.
     */
    override fun embedView(changed: Int, composer: Composer) {
        val restartComposer = composer.r(-1629610116)
        embedViewImpl(dataBinding.root, restartComposer, 72)
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = WinbackScopeUpdate(this, changed, 7)
        }
    }
}
