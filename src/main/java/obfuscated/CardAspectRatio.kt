package obfuscated

import android.content.res.Resources

/** Width to height of a tile in the SIM card list's two-column grid: upright, like the card itself. */
fun cardAspectRatio(resources: Resources): Float = if (resources.getBoolean(de.talvovio.meincongstar.R.bool.isTablet)) 0.8f else 0.6f
