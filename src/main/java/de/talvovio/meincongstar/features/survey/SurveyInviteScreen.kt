/*
 * Builds the survey invite as a Compose view inside FairThemeContainer: a title, a subtitle and
 * two buttons in a column that uses the vertical margin for both padding and spacing. The buttons
 * only forward an event to SurveyInviteViewModel: Accept for the feedback button, Close for the
 * decline button. What happens next is decided there. This layout sends no Dismiss or Later.
 */
package de.talvovio.meincongstar.features.survey

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.features.survey.ui.SurveyInviteEvent

/**
 * The survey invite sheet ("survey_invite") that a triggered intercept opens: take part, later, or no.
 */
class SurveyInviteScreen(arguments: Bundle) : BaseScreen(arguments) {
    private val viewModel by viewModels<SurveyInviteViewModel>()

    override fun onCreateView(savedInstanceState: Bundle?): View = createComposeView {
        FairThemeContainer {
            Column(
                Modifier.padding(dimensionResource(R.dimen.default_vertical_margin)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_vertical_margin)),
            ) {
                Text(stringResource(R.string.survey_invite_default_title))
                Text(stringResource(R.string.survey_invite_default_sub_title))
                PrimaryButton(R.string.survey_invite_default_provide_feedback_button, "survey provide feedback button") { viewModel.handleEvent(SurveyInviteEvent.Accept) }
                // Same PrimaryButton arguments as above (string resource, test tag, click), but
                // PrimaryButtonStyle.TEXT renders decline as a text button rather than a filled
                // one.
                PrimaryButton(R.string.survey_invite_default_provide_decline_button, "survey decline button", style = PrimaryButtonStyle.TEXT) { viewModel.handleEvent(SurveyInviteEvent.Close) }
            }
        }
    }
}
