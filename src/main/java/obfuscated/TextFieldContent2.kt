/*
 * A composable body that lays out a labelled text field inside a column. It contains a bordered
 * input with themed colors, text style and focus requester, an animated error message below the
 * input, and a label slot that is always hidden. invoke skips all work for one combination of
 * changed bits and composer state. Otherwise it emits the column node, sets its measure policy,
 * locals, key hash and modifier, and then composes the children. Edits pass through a value-change
 * handler that shares fieldState and textState with the focus modifier.
 */
package obfuscated

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.KeyHashSetter

@ClassMarker
internal class TextFieldContent2(
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val interactionSource: Interactions,
    val colors: FieldColors,
    val isErrorState: MutableValue,
    val focusRequester: androidx.compose.ui.focus.u,
    val value: InputValue,
    val keyboardOptions: KeyboardConfig,
    val singleLine: Boolean,
    val visualTransformation: ValueTransform,
    val errorText: String?,
    val fieldState: FieldState,
    val focusState: FocusState,
    val textState: MutableValue,
    val focusController: FocusController,
    val onDone: Function0<*>,
    val formatter: InputFormatter,
    val maxLength: Int,
    val onValueChange: Function1<*, *>,
    val view: View,
    val previousValue: MutableValue,
    val placeholder: String,
    val suffix: String,
    val showTrailing: Boolean,
    val trailingContent: ComposableContent
) : Invokable2<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // When changed masked by 11 equals 2 and composer.u() returns true, only composer.y() runs
        // and the whole body is skipped; both paths return UnitValue.
        if ((changed and 11) == 2 && composer.u()) {
            composer.y()
        } else {
            val taggedModifier: Modifier = androidx.compose.ui.platform.y0.a(this.modifier, this.label)
            val arrangement: androidx.compose.foundation.layout.e.m = androidx.compose.foundation.layout.e.d
            // The column measure policy is built from the arrangement and AlignmentHolder.start.
            val measurePolicy: androidx.compose.foundation.layout.p =
                androidx.compose.foundation.layout.o.a(arrangement, AlignmentHolder.start, composer, 0)
            val keyHash: Int = composer.z().hashCode()
            val locals: LocalValueMap = composer.C()
            val materialized: Modifier = androidx.compose.ui.f.c(composer, taggedModifier)
            val factory: Function0<*> = UiNodeFactory.create
            // A null from composer.w() stops the call with invalidApplier and then a
            // NullPointerException.
            if (composer.w() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // When composer.o() is true, the node is created from factory; otherwise composer.E()
            // runs instead.
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }

            NodeUpdater.set(composer, measurePolicy, UiNodeFactory.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodeFactory.setLocals)
            val setKeyHash: Invokable2<*, *, *> = UiNodeFactory.setKeyHash
            // The key hash is written only when composer.o() is true or composer.h() differs from
            // it, so an unchanged hash is not written again.
            if (composer.o() || composer.h() != keyHash) {
                KeyHashSetter.apply(keyHash, composer, keyHash, setKeyHash)
            }

            NodeUpdater.set(composer, materialized, UiNodeFactory.setModifier)
            val columnScope: ColumnScopeImpl = ColumnScopeImpl.INSTANCE
            // The inner field gets the label with " text field" appended; for example, the label
            // "Name" becomes "Name text field".
            val textFieldModifier: Modifier = androidx.compose.ui.platform.y0.a(Modifier, this.label + " text field")
            // fieldState and textState are also passed to ValueChangeHandler below, so focus
            // handling and edits work on the same state objects.
            val focusModifier = FieldModifierFactory(this.focusState, this.fieldState, this.textState)
            val composedModifier: Modifier = androidx.compose.ui.f.a(textFieldModifier, InspectorDefaults.noInfo, focusModifier)
            val thickness: Float = 0.0F
            val underlined: Modifier = TextFieldStyling.underline(
                composedModifier,
                this.enabled,
                this.readOnly,
                this.interactionSource,
                this.colors,
                thickness,
                thickness
            )
            val borderWidth: Float
            // Read-only takes priority over the error state. A read-only field in error still gets
            // readOnlyBorderWidth, and only an editable field in error gets errorBorderWidth.
            if (this.readOnly) {
                borderWidth = InputTheme.dimensions.readOnlyBorderWidth
            } else if (this.isErrorState.value as Boolean) {
                borderWidth = InputTheme.dimensions.errorBorderWidth
            } else {
                borderWidth = InputTheme.dimensions.borderWidth
            }

            // The stroke color comes from indicatorColor, using the same enabled, read-only and
            // interaction inputs that the underline uses.
            val stroke: StrokeSpec = StrokeFactory.solid(
                borderWidth,
                (this.colors.indicatorColor(this.enabled, this.readOnly, this.interactionSource, composer, 384).value as ColorValue).value
            )
            val dimensions: InputDimensions = InputTheme.dimensions
            val shape: RoundedShape = CornerShapes.rounded(dimensions.cornerRadius)
            val strokeBrush: BrushSpec = stroke.brush
            // Working from the innermost call outward, the bordered modifier is wrapped by o0.d
            // with 1.0F, o0.e with the theme height, g.b with the background color and the same
            // corner radius, and w.a with the focus requester.
            val fieldModifier: Modifier = androidx.compose.ui.focus.w.a(
                androidx.compose.foundation.g.b(
                    androidx.compose.foundation.layout.o0.e(
                        androidx.compose.foundation.layout.o0.d(
                            BorderModifiers.border(underlined, stroke.width, strokeBrush, shape),
                            1.0F
                        ),
                        dimensions.height
                    ),
                    (this.colors.backgroundColor(this.enabled, composer).value as ColorValue).value,
                    CornerShapes.rounded(dimensions.cornerRadius)
                ),
                this.focusRequester
            )
            // Starts from the body typography and sets only the text color, which depends on
            // whether the field is enabled.
            val textStyle: TextStyleSpec = TextStyleSpec.copyWith(
                InputTheme.typography.body,
                (this.colors.textColor(this.enabled, composer).value as ColorValue).value,
                0L,
                null,
                null,
                0L,
                null,
                0,
                0L,
                null,
                null,
                0,
                0,
                16777214
            )
            // The keyboard actions hold one lambda built from focusController and onDone; the
            // other action slots are null.
            val keyActions = KeyActions(IndexedLambda(9, this.focusController, this.onDone), null, null, 62)
            val cursorBrush: BrushSpec = InputTheme.brushes.cursor
            // Every edit goes through this handler, which holds the formatter, maxLength, change
            // callback, view and the shared fieldState, textState and previousValue.
            val valueChange = ValueChangeHandler(
                this.formatter,
                this.maxLength,
                this.onValueChange,
                this.view,
                this.fieldState,
                this.textState,
                this.previousValue
            )
            // The decoration content gets the value, label, placeholder, suffix, trailing content
            // flags and colors, wrapped through rememberLambda with a fixed key.
            val decoration: ComposableContent = LambdaFactory.rememberLambda(
                -1945999653,
                composer,
                DecorationContent(
                    this.value,
                    this.label,
                    this.placeholder,
                    this.suffix,
                    this.showTrailing,
                    this.trailingContent,
                    this.interactionSource,
                    this.enabled,
                    this.colors
                )
            )
            // this.readOnly is not passed here; it reaches the field only through the underline,
            // the border width and the indicator color.
            TextInputs.textField(
                this.value,
                valueChange,
                fieldModifier,
                this.enabled,
                false,
                textStyle,
                this.keyboardOptions,
                keyActions,
                this.singleLine,
                0,
                0,
                this.visualTransformation,
                null,
                this.interactionSource,
                cursorBrush,
                decoration,
                composer,
                0,
                224256,
                5648
            )
            val errorText: String? = this.errorText
            // Treats only non-null, non-empty text as an error. For example, null or "" hide the
            // message, while " " shows it.
            val hasError: Boolean = !(errorText == null || errorText.length == 0)
            val spacing: SpacingValues = Spacing.sizes
            // The error content is shown inside the column scope, using a modifier built by g0.j
            // from spacing.gap.
            AnimatedVisibilities.show(
                columnScope,
                hasError,
                androidx.compose.foundation.layout.g0.j(Modifier, 0.0F, spacing.gap, 0.0F, 0.0F, 13),
                null,
                null,
                null,
                LambdaFactory.rememberLambda(-193999648, composer, ErrorTextContent(errorText, this.label)),
                composer,
                1573254,
                28
            )
            val hiddenModifier: Modifier = androidx.compose.foundation.layout.g0.j(Modifier, 0.0F, spacing.gap, 0.0F, 0.0F, 13)
            val hiddenLabel: ComposableContent = LambdaFactory.rememberLambda(-1935653111, composer, LabelContent(this.label))
            // The label slot is composed with visibility fixed at false, so this code never shows
            // it.
            AnimatedVisibilities.show(columnScope, false, hiddenModifier, null, null, null, hiddenLabel, composer, 1573254, 28)
            // Runs after all children on every call that is not skipped, matching the composer.t()
            // call made before the node was set up.
            composer.M()
        }
        return UnitValue.INSTANCE
    }
}
