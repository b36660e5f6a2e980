/*
 * Describes one entry in a data list: its title and description resources, click action, optional
 * LiveData visibility, test tags and display flags.
 */
package de.talvovio.meincongstar.features.mydata

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData

class MyDataItem(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val onClick: () -> Unit = {},
    val visible: LiveData<Boolean>? = null,
    val testTagTitle: String,
    val testTagDescription: String,
    val leavingAppIcon: Boolean = false,
    val showDivider: Boolean = true
)
