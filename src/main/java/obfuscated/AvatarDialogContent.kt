/*
 * Renders the avatar selection dialog as a composable lambda that takes a Composer and changed
 * flags. It emits an outer box that fills the width with a horizontal inset. Inside it sits a
 * column with the theme background, a rounded shape and card alignment. The column shows a
 * centered title, a spacer, the avatar row when avatars is non-empty, one selection button per
 * item with dividers between them, and a cancel button that receives onCancel. Both layout nodes
 * are built by hand in the same order: applier check, node creation when composer.o() is true,
 * then measure policy, locals, key hash and modifier.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.util.ArrayList

/**
 * avatars goes unchanged to AvatarWidgets.avatarRow, items drives the button list, and onCancel is
 * used only by the cancel button.
 */
@AnnotationD
internal class AvatarDialogContent(val avatars: ArrayList<Any?>, val items: List<AvatarItem>, val onCancel: ViewModelAction
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 0xb is exactly 2 and composer.u() is true, the body is not run
        // and composer.y() is called instead; any other combination rebuilds the whole dialog.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val companion = Modifier
            val modifier = androidx.compose.ui.platform.y0.a(androidx.compose.foundation.layout.o0.d(companion, 1.0f),
                    "avatar dialog")
            val spacing = AppDimens.spacing
            val modifier1 = androidx.compose.foundation.layout.g0.h(modifier, spacing.horizontalInset, 0.0f, 2)
            val boxPolicy = androidx.compose.foundation.layout.j.d(Alignments.Defaults.boxContentAlignment, false)
            // The composer.z() hash is captured before the node is set up, so it can later be
            // compared with composer.h() when deciding whether to write the key hash.
            val hashCode = composer.z().hashCode()
            val locals = composer.C()
            val modifier2 = androidx.compose.ui.f.c(composer, modifier1)
            val createNode = UiNodeFactory.Setters.create
            // A null from composer.w() ends composition with invalidApplier() followed by a
            // NullPointerException, so the node setup below runs only with a non-null result.
            if (composer.w() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // When composer.o() is true a node is created from createNode, otherwise composer.E()
            // is called; the setters that follow run in both cases.
            if (composer.o()) {
                composer.x(createNode)
            } else {
                composer.E()
            }
            val setMeasurePolicy = UiNodeFactory.Setters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeFactory.Setters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = UiNodeFactory.Setters.setKeyHash
            // The key hash is written only when composer.o() is true or composer.h() differs from
            // the captured hash, so an unchanged hash is not written again.
            if (composer.o() || composer.h() != hashCode) {
                unnamed.KeyHashUpdater.update(hashCode, composer, hashCode, setKeyHash)
            }
            val setModifier = UiNodeFactory.Setters.setModifier
            NodeUpdater.set(composer, modifier2, setModifier)
            val boxScope = androidx.compose.foundation.layout.n.a_4
            val columnAlignment = Alignments.Defaults.columnAlignment
            val modifier3 = androidx.compose.foundation.layout.o0.d(companion, 1.0f)
            val colors = AppTheme.colors
            // The column modifier combines the full-width modifier with colors.background and a
            // rounded shape built from the theme corner radius, then places it with cardAlignment
            // inside the box.
            val modifier4 = boxScope.b(androidx.compose.foundation.g.b(modifier3, colors.background,
                    RoundedShapes.of(AppTheme.shapes.cornerRadius)), Alignments.Defaults.cardAlignment)
            val columnPolicy = androidx.compose.foundation.layout.o.a(androidx.compose.foundation.layout.e.d,
                    columnAlignment, composer, 48)
            val hashCode1 = composer.z().hashCode()
            val locals1 = composer.C()
            val modifier5 = androidx.compose.ui.f.c(composer, modifier4)
            if (composer.w() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(createNode)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (composer.o() || composer.h() != hashCode1) {
                unnamed.KeyHashUpdater.update(hashCode1, composer, hashCode1, setKeyHash)
            }
            NodeUpdater.set(composer, modifier5, setModifier)
            // The title modifier gets spacing.titleTopInset as its top value and carries the label
            // "avatar dialog title".
            val modifier6 = androidx.compose.ui.platform.y0.a(androidx.compose.foundation.layout.g0.j(companion, 0.0f,
                    spacing.titleTopInset, 0.0f, 0.0f, 13), "avatar dialog title")
            val stringResource = Strings.resolve(de.talvovio.meincongstar.R.string.contract_selection_avatar_title, composer)
            val textStyle = AppTheme.typography.title
            val textAlign = TextAlignment(TextAlignment.CENTER)
            AppText.render(stringResource, modifier6, colors.text, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 432, 1572864, 65016)
            SpacerBox.render(spacing.titleSpacing, composer, 6)
            composer.O(-1435387779)
            val avatarList = this.avatars
            // The avatar row is emitted only for a non-empty avatars list; an empty list leaves
            // just the title, the buttons and the cancel button.
            if (!avatarList.isEmpty()) {
                AvatarWidgets.avatarRow(avatarList, composer, 8)
            }
            composer.G()
            composer.O(-1435383976)
            val list = items
            // Each item becomes one selection button, with item.text passed as both the first and
            // the third argument; an empty items list emits no buttons and no dividers.
            for (item in list) {
                val text = item.text
                AvatarWidgets.selectionButton(text, item.onActionClick, text, item.icon, composer, 0)
                composer.O(-1435374078)
                // A divider follows every item that is not equal to CollectionUtils.last(list).
                // With items A, B and C, dividers appear after A and B only. An earlier entry that
                // equals the last one also gets no divider.
                if (CollectionUtils.last(list) != item) {
                    val modifier7 = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                    val modifier8 = androidx.compose.foundation.layout.o0.e(modifier7, AppDimens.spacing.dividerThickness)
                    DividerLine.draw(composer, androidx.compose.foundation.g.b(modifier8, AppTheme.colors.divider, BasicShapes.rectangle))
                }
                composer.G()
            }
            composer.G()
            // The cancel button is labelled with the dialog_negative string, carries "avatar
            // dialog cancel" and receives onCancel as its action.
            IconTextButton.render(null, "avatar dialog cancel", Strings.resolve(de.talvovio.meincongstar.R.string.dialog_negative, composer),
                    false, null, null, false, this.onCancel, composer, 48, 121)
            composer.M()
            composer.M()
        }
    }
}
