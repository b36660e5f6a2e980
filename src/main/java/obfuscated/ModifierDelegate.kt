/*
 * Implements ColumnScope by delegating every member to AnimatedEntryScope, and also implements
 * ModifierFactory.
 */
package obfuscated

import androidx.compose.foundation.layout.ColumnScope

@GeneratedMarker
@DataClassAnnotation
class ModifierDelegate : ColumnScope by AnimatedEntryScope, ModifierFactory
