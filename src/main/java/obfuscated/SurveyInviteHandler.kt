/*
 * Bound function reference over a SurveyController: each call first navigates to the survey invite
 * screen, then hands the state to the matching surveyActions method with the controller's
 * handleSurveyError as callback.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReference

internal class SurveyInviteHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), (SealedState) -> Unit {
    override operator fun invoke(event: SealedState) {
        // The receiver must be a SurveyController, or this cast throws ClassCastException.
        val stateHandler = receiver as SurveyController
        stateHandler.navigator.navigate(Screen.HandleSurvey("survey_invite"))
        val surveyActions = stateHandler.surveyActions
        when (event) {
            // Alpha and Gamma share one handler, while Beta and Delta each have their own.
            SealedState.Gamma, SealedState.Alpha -> surveyActions.handleAlphaOrGamma(stateHandler::handleSurveyError)
            SealedState.Beta -> surveyActions.handleBeta(stateHandler::handleSurveyError)
            SealedState.Delta -> surveyActions.handleDelta(stateHandler::handleSurveyError)
        }
    }
}
