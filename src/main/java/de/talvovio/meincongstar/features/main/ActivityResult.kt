/*
 * Holds an activity result's request code, result code and optional data intent as one value.
 */
package de.talvovio.meincongstar.features.main

import android.content.Intent

data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
)
