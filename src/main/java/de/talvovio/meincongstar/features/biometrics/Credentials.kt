package de.talvovio.meincongstar.features.biometrics

import de.talvovio.meincongstar.features.login.LoginType

/**
 * A stored login as a credential store hands it out: [autoSignIn] asks the login to go on with it
 * at once.
 */
data class Credentials(
    val username: String,
    val password: String,
    val autoSignIn: Boolean,
    val loginType: LoginType
)
