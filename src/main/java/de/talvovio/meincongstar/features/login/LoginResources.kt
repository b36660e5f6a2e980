/*
 * Holds the drawable resource IDs for the login screen's logos and bottom graphic.
 */
package de.talvovio.meincongstar.features.login

import de.talvovio.meincongstar.R

internal class LoginResources {
    val loginLogo = R.drawable.fair_login_logo
    val loginLogoSmall by lazy { R.drawable.fair_login_logo_small }
    val bottomGraphic by lazy { R.drawable.login_bottom }
}
