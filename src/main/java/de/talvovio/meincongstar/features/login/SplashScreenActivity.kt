/*
 * Declares a splash activity that only inherits FragmentActivity's behaviour.
 */
package de.talvovio.meincongstar.features.login

import androidx.fragment.app.FragmentActivity

class SplashScreenActivity: FragmentActivity()
