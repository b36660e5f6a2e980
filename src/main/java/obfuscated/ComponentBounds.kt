package obfuscated

/** A dashboard card's measured bounds in the root's coordinates (left, top, right, bottom). */
typealias ComponentBounds = androidx.compose.ui.geometry.Rect
