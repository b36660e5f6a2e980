/*
 * Holds an activity result code together with its optional result intent, both mutable.
 */
package de.talvovio.meincongstar.features.main

import android.content.Intent

data class ActivityResponse(var resultCode: Int, var data: Intent?)
