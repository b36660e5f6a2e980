package de.talvovio.meincongstar.core.tracking

/** Tracks the view of a screen by its content groups, as [Tracking.trackViewEvent]. */
fun Tracking.trackScreen(contentGroups: List<String>) = trackViewEvent(contentGroups)
