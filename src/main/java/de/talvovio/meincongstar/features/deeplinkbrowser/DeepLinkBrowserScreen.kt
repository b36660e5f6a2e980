/*
 * Shows a screen with no title and no toolbar that asks its view model to load a deep link and
 * then reacts to the view model's events. A Close event closes the screen. An Error event opens an
 * error dialog: its first action retries the same load and its second closes the screen. The
 * layout is only the inflated binding's root.
 */
package de.talvovio.meincongstar.features.deeplinkbrowser

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.features.deeplinkbrowser.DeepLinkBrowserViewModel.ViewModelEvent
import obfuscated.EmptyOverlayBinding

class DeepLinkBrowserScreen(arguments: Bundle) : BaseScreen(
    arguments = arguments
) {
    private val viewModel: DeepLinkBrowserViewModel by viewModels()

    override fun loadDeepLink() {
        viewModel.loadDeepLink(requireContext())
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getToolbar(): Toolbar? = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // The binding's lifecycle owner is the view's lifecycle, not the screen's, so it follows
        // the view when the view is destroyed and recreated.
        val binding = EmptyOverlayBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers exactly one new observer.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                ViewModelEvent.Close -> {
                    close()
                }

                is ViewModelEvent.Error -> {
                    TalvovioAlertDialogBuilder(requireContext(), viewLifecycleOwner).apply {
                        setErrorDialog(
                            {
                                // A retry calls the same load that loadDeepLink uses, so a second
                                // failure emits another Error and shows a fresh dialog.
                                viewModel.loadDeepLink(requireContext())
                            },
                            {
                                close()
                            }
                        )
                    }.build().show()
                }
            }
        }

        return binding.root
    }

    companion object
}
