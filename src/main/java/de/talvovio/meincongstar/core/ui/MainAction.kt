package de.talvovio.meincongstar.core.ui

import android.content.Intent

/**
 * An activity result that [MainActivity] hands to the observers of a screen
 * ([MainActivity.observeMainActions]), e.g. the answer of a Play services resolution dialog.
 */
data class MainAction(val requestCode: Int, val resultCode: Int, val data: Intent?)
