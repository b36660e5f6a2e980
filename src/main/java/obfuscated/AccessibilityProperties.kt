/*
 * Builds, when the object is first initialised, reflective KProperty references to two mutable
 * extension properties on SemanticsPropertyReceiver: a Boolean testTagsAsResourceId and a String
 * accessibilityClassName, each named together with its JVM getter signature.
 */
package obfuscated

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Code that indexes delegatedProperties depends on this order: index 0 is testTagsAsResourceId and
 * index 1 is accessibilityClassName.
 */
object AccessibilityProperties {
    // References to the delegated semantics properties.
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(
            MutablePropertyReference1Impl(
                AccessibilityProperties::class.java,
                "testTagsAsResourceId",
                "getTestTagsAsResourceId(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Z",
                1
            )
        ),
        Reflection.mutableProperty1(
            MutablePropertyReference1Impl(
                AccessibilityProperties::class.java,
                "accessibilityClassName",
                "getAccessibilityClassName(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;",
                1
            )
        )
    )
}
