package obfuscated

/**
 * Implemented by application-scoped objects that hold user data; WipeDataModel.clearData calls
 * onLogout on the main thread after the wipe.
 */
interface LogoutListener {
    fun onLogout()
}
