/*
 * Runs token invalidation for WebloginHelper as a state machine keyed by label. Label 0 overwrites
 * the stored login tokens and reads the auth-state file on the IO dispatcher. Label 1 parses that
 * text as JSON, expires its tokens, rebuilds an AuthState and saves it. Label 2 only checks the
 * save result. The fields keep values across each suspension.
 */
package obfuscated

import net.openid.appauth.AuthState
import org.json.JSONException
import org.json.JSONObject

internal class InvalidateAuthTokensContinuation(
    private val owner: WebloginHelper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedStoreOwner: Any? = null
    var savedHelper: Any? = null
    var savedFirstFlag: Boolean = false
    var savedSecondFlag: Boolean = false
    var label: Int = 0
    var result: Any? = null

    @Throws(JSONException::class)
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        var helper = owner
        val currentLabel = this.label
        // A set high bit means this continuation is resumed rather than newly started.
        val continuation: InvalidateAuthTokensContinuation
        // On resume, the high bit is cleared and this object is reused. Otherwise a new
        // continuation is created that wraps this one.
        if ((currentLabel and Int.MIN_VALUE) != 0) {
            this.label = currentLabel - Int.MIN_VALUE
            continuation = this
        } else {
            continuation = InvalidateAuthTokensContinuation(owner, this)
        }
        var stepResult = continuation.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stateLabel = continuation.label
        val storeOwner: WebloginHelper
        val secondFlag: Boolean
        val firstFlag: Boolean
        // Label 1 restores the saved locals after the file read. Label 2 finishes after the save.
        // Any other non-zero label is an invalid resume.
        if (stateLabel != 0) {
            if (stateLabel != 1) {
                if (stateLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(stepResult)
                return Unit
            }
            secondFlag = continuation.savedSecondFlag
            firstFlag = continuation.savedFirstFlag
            helper = continuation.savedHelper as WebloginHelper
            storeOwner = continuation.savedStoreOwner as WebloginHelper
            throwOnFailure(stepResult)
        } else {
            throwOnFailure(stepResult)
            val dataStore = helper.systemDataStore
            dataStore.loginAccessToken.value = "expired token"
            dataStore.loginRefreshToken.value = "expired token"
            // These values are saved before suspending so that label 1 can restore them. Both
            // flags start as false and are later passed to expireTokens.
            continuation.savedStoreOwner = helper
            continuation.savedHelper = helper
            secondFlag = false
            continuation.savedFirstFlag = false
            continuation.savedSecondFlag = false
            continuation.label = 1
            stepResult = withContext(AppDispatchers.IO, ReadAuthStateFileBlock(owner, null), continuation)
            // If the read suspends, execution comes back through label 1 later, with the file text
            // as the result.
            if (stepResult === suspended) {
                return suspended
            }
            storeOwner = helper
            firstFlag = false
        }
        // The step result must be a String holding JSON. A JSONException from parsing propagates,
        // as the method declares.
        val json = JSONObject(stepResult as String)
        WebloginHelper.expireTokens(json, firstFlag, secondFlag)
        val authState = AuthState.jsonDeserialize(json.toString())
        val authStateDataStore = storeOwner.authStateDataStore
        // The saved references are cleared before the last suspension, because the final step does
        // not read them.
        continuation.savedStoreOwner = null
        continuation.savedHelper = null
        continuation.label = 2
        if (authStateDataStore.saveAuthState(authState, continuation) === suspended) {
            return suspended
        }
        return Unit
    }
}
