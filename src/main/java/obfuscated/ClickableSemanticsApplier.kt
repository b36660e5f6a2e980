/*
 * Publishes a clickable element's settings for inspection. Each call to invoke copies every field,
 * under its own name, into the properties of the given InspectableInfo. The constructor is
 * protected, so instances come only from subclasses.
 */
package obfuscated

@AnnotationD
public class ClickableSemanticsApplier protected constructor() : (InspectableInfo) -> Unit {
    var enabled: Boolean = false

    var onClickLabel: String? = null

    var role: ActionsHolder? = null

    var onClick: (() -> Unit)? = null

    var onDoubleClick: (() -> Unit)? = null

    var onLongClick: (() -> Unit)? = null

    var onLongClickLabel: String? = null

    var hapticFeedbackEnabled = false

    override fun invoke(info: InspectableInfo) {
        // Properties are added in a fixed order. Labels, role and callbacks are passed even when
        // they are still null, and both Boolean flags start false.
        val properties = info.mutex

        properties.add(enabled, "enabled")

        properties.add(onClickLabel, "onClickLabel")

        properties.add(role, "role")

        properties.add(
            onClick,
            "onClick"
        )

        properties.add(
            onDoubleClick,
            "onDoubleClick"
        )

        properties.add(
            onLongClick,
            "onLongClick"
        )

        properties.add(
            onLongClickLabel,
            "onLongClickLabel"
        )

        properties.add(
            hapticFeedbackEnabled,
            "hapticFeedbackEnabled"
        )
    }
}
