package de.talvovio.meincongstar.core.util.html

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics entry holding an HTML text's link handler, so accessibility and tests can follow links. */
val LinkClickHandlerKey = SemanticsPropertyKey<LinkClickHandler<Unit>>("LinkClickHandler")

var SemanticsPropertyReceiver.linkClickHandler by LinkClickHandlerKey

/** The handler HTML texts use to open their links. */
fun linkClickHandler(context: Context): LinkClickHandler<Unit> = defaultLinkClickHandler(context)
