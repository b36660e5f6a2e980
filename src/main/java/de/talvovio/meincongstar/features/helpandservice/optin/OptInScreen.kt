package de.talvovio.meincongstar.features.helpandservice.optin

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.libs.navigation.navigate
import de.talvovio.libs.navigation.navigateBack
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.OptInBinding
import obfuscated.OptInViewModel

internal class OptInScreen(arguments: Bundle) :
    BaseScreen(
        arguments
    ) {

    lateinit var dataBinding: OptInBinding
    private val viewModel: OptInViewModel by viewModels()

    override fun getToolbar(): Toolbar {
        return dataBinding.optInToolbar
    }

    override fun getTitle(): String {
        return getString(R.string.opt_in_title)
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun finishAllActivities() {
        // Closes every activity in the task, not only the current one.
        mainActivity.finishAffinity()
    }

    override fun createView(bundle: Bundle?): View {
        dataBinding = OptInBinding.inflate(layoutInflater)
        // Ties binding updates to the view lifecycle so LiveData-bound fields stop updating after
        // the view is destroyed.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        dataBinding.setViewModel(viewModel)

        viewModel.closeScreen.observe(viewLifecycleOwner) {
            navController.navigateBack()
        }

        // Only a true value navigates; false emissions are ignored.
        viewModel.openPrivacy.observe(viewLifecycleOwner) { openPrivacyScreen ->
            if(openPrivacyScreen) {
                val args = Bundle()
                // The privacy screen reads this flag to offer a finish action, since it is reached
                // from the opt-in flow.
                args.putBoolean("ShowFinishButton", true)
                navController.navigate("privacy", args)
            }
        }

        return dataBinding.root
    }
}
