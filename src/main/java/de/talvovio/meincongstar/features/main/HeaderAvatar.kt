package de.talvovio.meincongstar.features.main

import android.graphics.drawable.Drawable

/** The drawer header's picture: the contract's avatar, or the logo when [isBackup]. */
data class HeaderAvatar(val drawable: Drawable?, val isBackup: Boolean)
