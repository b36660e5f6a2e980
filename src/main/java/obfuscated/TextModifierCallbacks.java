package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Three callbacks over one text modifier node, chosen by variant. Variant 0 copies the current
 * layout result with a restyled input and appends it to the given list. Variant 1 stores the given
 * AnnotatedText in the holder kept in node.E, creating or updating its TextLayoutCache, and then
 * invalidates measurement and drawing and requests relayout. Any other variant records a boolean
 * on that holder and invalidates in the same way, and does nothing when no holder exists.
 */
public final class TextModifierCallbacks implements Function1 {
    public final int variant;
    public final androidx.compose.foundation.text.modifiers.b $node;

    public TextModifierCallbacks(androidx.compose.foundation.text.modifiers.b node, int variant) {
        this.variant = variant;
        this.$node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                List list = (List) obj;
                androidx.compose.foundation.text.modifiers.b node = this.$node;
                LayoutResult current = node.A2().layoutResult;
                LayoutResult copy;
                // With no layout result yet, nothing is appended and false is returned.
                if (current != null) {
                    LayoutInput input = current.layoutInput;
                    TextStyleValue style = node.p;
                    ColorSource colorSource = node.z;
                    long color;
                    // Without a color source the color falls back to ColorValue.Unspecified.
                    if (colorSource != null) {
                        color = colorSource.provideColor();
                    } else {
                        color = ColorValue.Unspecified;
                    }
                    // The copy starts from node.p, and the resolved color is the only override
                    // passed that is not zero or null.
                    TextStyleValue newStyle = TextStyleValue.copyWithDefaults(style, color, 0L, null, null, null, 0L, null, 0, 0L, 16777214);
                    // Apart from the new style, every field is taken from the current input.
                    LayoutInput newInput = new LayoutInput(input.text, newStyle, input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, input.constraints);
                    // The multi-paragraph and size are reused, so the appended result shows the
                    // new style only in its input and is not measured again.
                    copy = new LayoutResult(newInput, current.multiParagraph, current.size);
                    list.add(copy);
                } else {
                    copy = null;
                }
                // True exactly when a result was appended.
                return copy != null;
            }
            case 1: {
                AnnotatedText str = (AnnotatedText) obj;
                androidx.compose.foundation.text.modifiers.b node = this.$node;
                androidx.compose.foundation.text.modifiers.b.a substitution = node.E;
                if (substitution != null) {
                    // Equal text leaves the holder and cache unchanged, but the invalidation below
                    // still runs.
                    if (!NullChecks.areEqual(str, substitution.b)) {
                        substitution.b = str;
                        TextLayoutCache cache = substitution.d;
                        // An existing holder without a cache only has its text replaced.
                        if (cache != null) {
                            cache.update(str, node.p, node.q, node.s, node.t, node.u, node.v, ContractListDefaults.INSTANCE);
                        }
                    }
                } else {
                    androidx.compose.foundation.text.modifiers.b.a created = new androidx.compose.foundation.text.modifiers.b.a(node.o, str);
                    TextLayoutCache cache = new TextLayoutCache(str, node.p, node.q, node.s, node.t, node.u, node.v, ContractListDefaults.INSTANCE);
                    // The new cache takes its density from node.A2() before being stored in the
                    // holder.
                    cache.setDensity(node.A2().density);
                    created.d = cache;
                    node.E = created;
                }
                // Both branches end here: measurement and drawing are invalidated, relayout is
                // requested if needed, and true is returned.
                ModifierNodes.of(node).invalidateMeasurements();
                ModifierNodes.of(node).invalidateDraw();
                ConditionalRelayout.relayoutIfNeeded(node);
                return Boolean.TRUE;
            }
            default: {
                boolean showing = (Boolean) obj;
                androidx.compose.foundation.text.modifiers.b node = this.$node;
                androidx.compose.foundation.text.modifiers.b.a substitution = node.E;
                boolean z;
                // Without a holder in E, nothing is invalidated and false is returned.
                if (substitution == null) {
                    z = false;
                } else {
                    Function1 function1 = node.A;
                    if (function1 != null) {
                        // The callback in node.A, when set, receives the holder before its flag is
                        // changed.
                        function1.invoke(substitution);
                    }
                    // E is read again after the callback, so the flag is written to whatever
                    // holder E contains at that point, and to none if the callback cleared it.
                    androidx.compose.foundation.text.modifiers.b.a currentSubstitution = node.E;
                    if (currentSubstitution != null) {
                        currentSubstitution.c = showing;
                    }
                    ModifierNodes.of(node).invalidateMeasurements();
                    ModifierNodes.of(node).invalidateDraw();
                    ConditionalRelayout.relayoutIfNeeded(node);
                    z = true;
                }
                return z;
            }
        }
    }
}
