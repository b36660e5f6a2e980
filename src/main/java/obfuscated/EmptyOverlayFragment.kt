/*
 * Screen that inflates the empty_overlay layout into a data binding and embeds its root view in
 * composed content. onViewCreated must run before renderContent because it assigns the lateinit
 * binding. It also binds the layout to the owner's lifecycle, shows the view model's messages and
 * sends its events to a click handler. onDispose detaches the view model from the activity.
 */
package obfuscated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class EmptyOverlayFragment(arguments: Bundle) : AbstractScreen(arguments) {

    lateinit var dataBinding: BaseBinding

    @AnnotationF
    lateinit var viewModelFactory: NotificationHandler

    val viewModelLazy = createViewModel(EmptyOverlayViewModel::class, null, EmptyOverlayViewModelInitializer)

    override fun onDispose() {
        getViewModel().detach(getActivity())
    }

    fun getViewModel(): EmptyOverlayViewModel = viewModelLazy.value as EmptyOverlayViewModel

    override fun onViewCreated(activity: ScreenActivity, owner: ScreenLifecycleOwner, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, owner, backStackEntry)
        val inflater: LayoutInflater = getInflater()
        val view: View = inflater.inflate(R.layout.empty_overlay, null, false)
        val binding = BindingUtil.mapper.getDataBinder(null, view, R.layout.empty_overlay) as BaseBinding
        dataBinding = binding
        binding.setLifecycleOwner(owner)
        // The owner is cast to EntryLifecycleRegistry, so passing any other owner type throws
        // ClassCastException here.
        MessageDisplay.show(MessageDisplay.DEFAULT, activity, getViewModel().messages, owner as EntryLifecycleRegistry)
        observeEvents(getViewModel().events, owner, ClickHandler2(2, this))
    }

    @Composable
    override fun renderContent() {
        val root: View = dataBinding.root
        embedView(root)
    }

    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null
}
