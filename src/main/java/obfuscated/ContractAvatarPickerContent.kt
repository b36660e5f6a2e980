/*
 * Draws a scrollable column for choosing a contract and its avatar: an avatar picker sheet while
 * state.avatarSelection.isShown, then ContractSelectionScreen, then one clickable card per entry
 * in state.items, and finally a spacer. Picker options call the camera, gallery and remove
 * handlers on callbacks, and closing the sheet calls onDismiss. Avatars route through
 * AvatarLambda, and cards route through ClickLambda with a TaskScope that comes from h or is built
 * when h returns Composer.a.b. Each node follows the same order: applier check, t, x or E, then
 * the measure policy, local map, key hash and modifier setters, its children, and M.
 */
package obfuscated

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import de.talvovio.meincongstar.R
import unnamed.KeyHashUpdater

@GeneratedMarker
internal class ContractAvatarPickerContent(
    val state: ContractAvatarState,
    val callbacks: ContractAvatarState.AvatarPickerCallbacks,
    val isEnabled: Boolean
) : TwoArgFunction<Composer, Int, UnitValue> {

    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // When changed and 0xb (bits 0, 1 and 3) equals 2 and u() returns true, only y is called
        // and nothing below runs. For example, changed 2 qualifies but 3 does not.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            // resources comes from the Context that Q yields for b_4 and is later handed to every
            // ContractItemContent.
            val resources = (composer.Q(AndroidCompositionLocals_androidKt.b_4) as Context).resources
            val scrollPosition = ScrollModifiers.rememberPosition(composer)
            // The position from ScrollModifiers.rememberPosition drives a vertical scroll applied
            // over Modifier.T2, with true as the last argument.
            val modifier = ScrollModifiers.verticalScroll(Modifier.T2, scrollPosition, true)
            val arrangement = androidx.compose.foundation.layout.e.d
            val columnPolicy = androidx.compose.foundation.layout.o.a(arrangement, Alignments.Values.start, composer, 0)
            val keyHash = composer.z().hashCode()
            val localMap = composer.C()
            val materializedModifier = androidx.compose.ui.f.c(composer, modifier)
            val factory = UiNodeOps.Setters.factory
            // Without a non-null w(), ComposeErrors.invalidApplier is called and a
            // NullPointerException is thrown, so no node is built.
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // o() decides whether the node comes from factory through x or whether E is called
            // instead; the same check also gates the key hash setter below.
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, columnPolicy, UiNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.Setters.setLocalMap)
            val setKeyHash = UiNodeOps.Setters.setKeyHash
            // The key hash setter runs only when o() is true or the value h() returns differs from
            // keyHash, so an unchanged hash skips KeyHashUpdater.
            if (composer.o() || !Equality.areEqual(composer.h(), keyHash)) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, UiNodeOps.Setters.setModifier)
            val columnScope = ColumnScopeImpl.INSTANCE
            // The O call with this key and the G call below enclose the avatar sheet, which is
            // present only while avatarSelection.isShown.
            composer.O(1215735109)
            val avatarSelection = state.avatarSelection
            if (avatarSelection.isShown) {
                val avatars = avatarSelection.avatars as Iterable<*>
                // Each avatar Bitmap becomes an AvatarImageItem whose lambda captures callbacks
                // and that same bitmap; the avatars keep their order.
                val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(avatars, 10))
                for (bitmap in avatars as Iterable<Bitmap>) {
                    list.add(AvatarImageItem(bitmap, AvatarLambda(1, callbacks, bitmap)))
                }
                // Options appear in the order camera, gallery, remove, each pairing a string
                // resource label and a drawable with its callback. The avatar list and onDismiss
                // follow.
                AvatarPickerSheet.content(
                    CollectionUtils.listOf(
                        arrayOf(
                            AvatarPickerOption(
                                Strings.stringResource(R.string.dialog_contract_avatar_picker_camera_label, composer),
                                R.drawable.ic_camera_filled, callbacks.onCameraClick
                            ),
                            AvatarPickerOption(
                                Strings.stringResource(R.string.dialog_contract_avatar_picker_gallery_label, composer),
                                R.drawable.ic_file_filled, callbacks.onGalleryClick
                            ),
                            AvatarPickerOption(
                                Strings.stringResource(R.string.dialog_contract_avatar_picker_garbage_label, composer),
                                R.drawable.ic_fair_cross_circle, callbacks.onRemoveClick
                            )
                        )
                    ),
                    list, callbacks.onDismiss, composer, 64
                )
            }
            composer.G()
            // ContractSelectionScreen is drawn after the sheet block whether or not the sheet is
            // shown, and it receives isEnabled and state.
            ContractSelectionScreen.content(isEnabled, state, composer, 64)
            // A TaskScope is built only when h returns Composer.a.b, and the new one is passed to
            // H. The scope in use is shared by every card's ClickLambda.
            var remembered = composer.h()
            if (remembered === Composer.a.b) {
                remembered = EffectsHelper.createScope(EmptyContext.INSTANCE, composer)
                composer.H(remembered)
            }
            val scope = remembered as TaskScope
            composer.O(1215788383)
            val items = state.items
            // When items is null, no cards are drawn, but the O and G pair around this block still
            // runs.
            if (items != null) {
                var index = 0
                for (element in items as Iterable<*>) {
                    val nextIndex = index + 1
                    // index goes negative only after wrapping past Int.MAX_VALUE;
                    // CollectionUtils.throwIndexOverflow reports that case before a
                    // NullPointerException is thrown.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val item = element as ContractAvatarState.ContractItem
                    val baseModifier = Modifier.T2
                    // Each item gets its own node, built in the same order as the column, with j.d
                    // given topStart alignment and false as its policy.
                    val boxPolicy = androidx.compose.foundation.layout.j.d(Alignments.Values.topStart, false)
                    val itemKeyHash = composer.z().hashCode()
                    val itemLocalMap = composer.C()
                    val itemMaterializedModifier = androidx.compose.ui.f.c(composer, baseModifier)
                    val itemFactory = UiNodeOps.Setters.factory
                    if (composer.w() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.o()) {
                        composer.x(itemFactory)
                    } else {
                        composer.E()
                    }
                    NodeUpdater.set(composer, boxPolicy, UiNodeOps.Setters.setMeasurePolicy)
                    NodeUpdater.set(composer, itemLocalMap, UiNodeOps.Setters.setLocalMap)
                    val itemSetKeyHash = UiNodeOps.Setters.setKeyHash
                    if (composer.o() || !Equality.areEqual(composer.h(), itemKeyHash)) {
                        KeyHashUpdater.apply(itemKeyHash, composer, itemKeyHash, itemSetKeyHash)
                    }
                    NodeUpdater.set(composer, itemMaterializedModifier, UiNodeOps.Setters.setModifier)
                    val boxScope = androidx.compose.foundation.layout.n.a_4
                    composer.O(-180855882)
                    // A highlighted item gets a TagLabel placed from baseModifier and topEnd
                    // through the box scope. Its label comes from contract_should_be_selected, its
                    // colors from HighlightPalette, and its shape is rounded by the theme corner
                    // radius.
                    if (item.isHighlighted) {
                        val alignedModifier = boxScope.b(baseModifier, Alignments.Values.topEnd)
                        val dimensions = AppTheme.dimensions
                        val paddedModifier = androidx.compose.foundation.layout.g0.j(
                            alignedModifier, 0.0f, 0.0f, dimensions.horizontalPadding, 0.0f, 11
                        )
                        // The tag string joins the prefix with the index, so each card's highlight
                        // string differs from the others.
                        val testTag = TextJoin.withIndex(index, "contract selection item highlight ")
                        val label = Strings.stringResource(R.string.contract_should_be_selected, composer)
                        val highlightColors = HighlightPalette.colors
                        val textColor = highlightColors.textColor
                        val shape = Shapes.rounded(dimensions.cornerRadius)
                        TagLabel.show(
                            label, paddedModifier, testTag, textColor, highlightColors.backgroundColor, shape,
                            composer, 27648, 0
                        )
                    }
                    composer.G()
                    // The card is clickable over o0.d(baseModifier, 1.0f); a tap runs ClickLambda
                    // with the shared scope, callbacks and this item.
                    val clickableModifier = ClickModifiers.clickable(
                        androidx.compose.foundation.layout.o0.d(baseModifier, 1.0f), null, null,
                        ClickLambda(7, scope, callbacks, item), composer, 31
                    )
                    val dimensions = AppTheme.dimensions
                    val topPadding = dimensions.verticalPadding
                    val horizontalPadding = dimensions.horizontalPadding
                    // The padding values are horizontalPadding, verticalPadding, horizontalPadding
                    // and 0, and each card is paired with a string holding its index, for example
                    // "contract selection item card 0" for the first item.
                    val cardModifier = androidx.compose.ui.platform.y0.a(
                        androidx.compose.foundation.layout.g0.j(
                            clickableModifier, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8
                        ),
                        "contract selection item card $index"
                    )
                    val highlighted = item.isHighlighted
                    // A highlighted card gets the highlight border color and
                    // dimensions.borderWidth; other cards get the outline color and a width of 0f.
                    val borderColor: Long = if (highlighted) {
                        HighlightPalette.colors.borderColor
                    } else {
                        AppTheme.colors.outline
                    }
                    val borderWidth: Float = if (highlighted) {
                        dimensions.borderWidth
                    } else {
                        0f
                    }
                    // The card content is ContractItemContent for this item, index, callbacks and
                    // resources, wrapped by ComposableLambdas.remember under a fixed key.
                    AppCard.content(
                        cardModifier, null, 0L, 0L, borderWidth, borderColor, 0.0f, null,
                        ComposableLambdas.remember(183449421, composer, ContractItemContent(item, index, callbacks, resources)),
                        composer, 100663296, 206
                    )
                    // A spacer of dimensions.itemGap follows each card inside the item's node,
                    // before that node's M.
                    AppSpacer.vertical(dimensions.itemGap, composer, 0)
                    composer.M()
                    index = nextIndex
                }
            }
            // This G pairs with the O before the loop; the final spacer of verticalPadding is the
            // last child of the column, before its M.
            composer.G()
            AppSpacer.vertical(AppTheme.dimensions.verticalPadding, composer, 0)
            composer.M()
        }
        return UnitValue.INSTANCE
    }
}
