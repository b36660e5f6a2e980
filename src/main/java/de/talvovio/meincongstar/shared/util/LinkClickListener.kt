package de.talvovio.meincongstar.shared.util

import android.view.View

/**
 * A click listener for links and link buttons (DefensiveURLSpan.setClickListener, InfoTextView's
 * button).
 */
fun interface LinkClickListener : View.OnClickListener
