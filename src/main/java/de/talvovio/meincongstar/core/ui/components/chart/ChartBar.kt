package de.talvovio.meincongstar.core.ui.components.chart

/** One bar of a chart: its label and its value. */
data class ChartBar(val label: String, val value: Float)
