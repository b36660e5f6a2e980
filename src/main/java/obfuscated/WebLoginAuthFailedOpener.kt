package obfuscated

import javax.inject.Inject

/**
 * The deep link handler for a failed web authentication (WEB_AUTH_FAILED): it opens the login
 * route again, so the user can retry.
 */
class WebLoginAuthFailedOpener @Inject constructor() : PathDeepLinkHandler("login", "login")
