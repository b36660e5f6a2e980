/*
 * Builds the recommendation screen in Compose. RecommendationRoute takes RecommendationViewModel
 * from the composition, turns its uiState into the current RecommendationViewUiState and hands it,
 * with handleEvent as the callback, to RecommendationContent, which passes a scaffold lambda to
 * the app theme. The other functions build parts of the screen from RecommendationUiData: toolbar
 * title, title and HTML description, current tariff, tariff levels, discounts and the code box.
 * Each one starts with composer.r and a fixed key, and ends by giving the scope returned by a0(),
 * when it is non-null, a lambda that holds its arguments. Callbacks and semantics blocks that
 * close over arguments are kept as remembered values and replaced only when those arguments
 * change.
 */
package obfuscated

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ViewModelHolder

/**
 * Card with the discounts of the recommendation; nothing is shown when there are none.
 */
fun RecommendationDiscounts(
    state: RecommendationUiData,
    onAction: (RecommendationEvent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.r(-1672589805)
    val discounts = state.discounts
    // isNullOrEmpty treats a null list and an empty list alike, so neither shows a card, yet the
    // scope at the end is still set.
    if (!discounts.isNullOrEmpty()) {
        val dimensions = AppTheme.dimensions
        // The card is clipped to corners of cardCornerRadius, and DiscountsCardContent, which
        // receives state and onAction, supplies its body.
        AppCards.card(
            SemanticsModifiers.semantics(
                ClipModifiers.clip(
                    androidx.compose.foundation.layout.g0.h(Modifier, 0.0f, dimensions.spacing, 1),
                    CornerShapes.rounded(dimensions.cardCornerRadius),
                ),
                false,
                SemanticsLambda(7),
            ),
            null, 0L, 0L, 0.0f, 0L, 0.0f, null,
            ComposableLambdas.rememberLambda(-900989950, composerImpl, DiscountsCardContent(state, onAction)),
            composerImpl, 100663296, 254,
        )
    }
    // The CardRecomposeLambda tags differ by function and exit path: 3 for discounts, 4 and 1 for
    // the tariff card's hidden and shown paths, and 0 and 2 for the levels card's.
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = CardRecomposeLambda(state, onAction, changed, 3)
    }
}

/**
 * Clickable card with the price of the current tariff; skipped for an empty or zero price.
 */
fun CurrentTariffCard(
    state: RecommendationUiData,
    onAction: (RecommendationEvent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.r(1037960579)
    val tariff = state.currentTariff
    val amount = tariff.amount
    // Only an empty string or exactly "0" hides the card; an amount such as "0.00" is still shown.
    if (amount.length == 0 || amount == "0") {
        // On this path only the scope is set and no card is composed.
        val scope = composerImpl.a0()
        if (scope != null) {
            scope.d = CardRecomposeLambda(state, onAction, changed, 4)
            return
        }
    } else {
        val title = StringResources.string(R.string.recommend_current_tariff_price, composerImpl)
        val price = TariffFormatting.priceText(tariff, composerImpl)
        val fillWidth = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
        val dimensions = AppTheme.dimensions
        val cardModifier = ClipModifiers.clip(
            androidx.compose.ui.platform.y0.a(
                androidx.compose.foundation.layout.g0.h(fillWidth, 0.0f, dimensions.cardSpacing, 1),
                "current tariff card",
            ),
            CornerShapes.rounded(dimensions.cardCornerRadius),
        )
        // remembered semantics block, rebuilt when title or price change
        composerImpl.O(1951083832)
        // Uses or, not ||, so N is called for both title and price on every pass, even once the
        // first call reports a change.
        val textChanged = composerImpl.N(title) or composerImpl.N(price)
        var semanticsBlock = composerImpl.h()
        // A new ContentDescriptionLambda is built only when a string changed or h() returns the
        // Composer.a.b marker; otherwise the stored block is reused, and the rebuild keeps stale
        // text from surviving a change.
        if (textChanged || semanticsBlock === Composer.a.b) {
            semanticsBlock = ContentDescriptionLambda(title, price, 3)
            composerImpl.H(semanticsBlock)
        }
        val semanticsProperties = semanticsBlock as (SemanticsReceiver) -> Unit
        // Closes the group opened by O(1951083832); each O in these functions is matched by one
        // Y(false) before the next step.
        composerImpl.Y(false)
        val semanticsModifier = SemanticsModifiers.semantics(cardModifier, true, semanticsProperties)
        // remembered click handler, rebuilt when the event callback changes
        composerImpl.O(1951090538)
        // The click lambda closes over onAction, so it is replaced when N reports that onAction
        // changed; its EventLambda tag is 19 here and 20 in the levels card.
        val actionChanged = composerImpl.N(onAction)
        var onClick = composerImpl.h()
        if (actionChanged || onClick === Composer.a.b) {
            onClick = EventLambda(19, onAction)
            composerImpl.H(onClick)
        }
        val clickAction = onClick as () -> Unit
        composerImpl.Y(false)
        // Semantics, then clickable, wrap the clipped modifier, and the card body gets only the
        // tariff.
        AppCards.card(
            ClickModifiers.clickable(semanticsModifier, null, null, clickAction, composerImpl, 31),
            null, 0L, 0L, 0.0f, 0L, 0.0f, null,
            ComposableLambdas.rememberLambda(172894105, composerImpl, CurrentTariffCardContent(tariff)),
            composerImpl, 100663296, 254,
        )
        val scope = composerImpl.a0()
        if (scope != null) {
            scope.d = CardRecomposeLambda(state, onAction, changed, 1)
        }
    }
}

/**
 * Clickable card with the tariff levels; skipped when the list is empty.
 */
fun RecommendationCards(
    state: RecommendationUiData,
    onAction: (RecommendationEvent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.r(-1160085248)
    val levels = state.tariffLevels
    // An empty levels list shows no card, just as an empty amount does in CurrentTariffCard.
    if (levels.isEmpty()) {
        val scope = composerImpl.a0()
        if (scope != null) {
            scope.d = CardRecomposeLambda(state, onAction, changed, 0)
            return
        }
    } else {
        // The content-description string is formatted with state.cardTitle as its only argument,
        // and it goes with levelsText, state and onAction into the card body.
        val title = StringResources.stringWithArgs(
            R.string.recommend_card_title_content_description,
            arrayOf(state.cardTitle),
            composerImpl,
        )
        val levelsText = TariffFormatting.levelsText(levels, composerImpl)
        val fillWidth = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
        val dimensions = AppTheme.dimensions
        val cardModifier = SemanticsModifiers.semantics(
            ClipModifiers.clip(
                androidx.compose.foundation.layout.g0.h(fillWidth, 0.0f, dimensions.cardSpacing, 1),
                CornerShapes.rounded(dimensions.cardCornerRadius),
            ),
            true,
            SemanticsLambda(6),
        )
        // Same remembered click pattern as CurrentTariffCard, keyed only on onAction.
        composerImpl.O(1369896578)
        val actionChanged = composerImpl.N(onAction)
        var onClick = composerImpl.h()
        if (actionChanged || onClick === Composer.a.b) {
            onClick = EventLambda(20, onAction)
            composerImpl.H(onClick)
        }
        val clickAction = onClick as () -> Unit
        composerImpl.Y(false)
        AppCards.card(
            ClickModifiers.clickable(cardModifier, null, null, clickAction, composerImpl, 31),
            null, 0L, 0L, 0.0f, 0L, 0.0f, null,
            ComposableLambdas.rememberLambda(
                734688662,
                composerImpl,
                TariffLevelsCardContent(title, levelsText, state, onAction),
            ),
            composerImpl, 100663296, 254,
        )
        val scope = composerImpl.a0()
        if (scope != null) {
            scope.d = CardRecomposeLambda(state, onAction, changed, 2)
        }
    }
}

/**
 * Box that either offers to generate a code or shows the generated code with a copy icon.
 */
fun CodeCard(onAction: (RecommendationEvent) -> Unit, code: String?, composer: Composer, changed: Int) {
    val composerImpl = composer.r(-695323862)
    // Adds flag bits for both parameters to the caller's changed: 4 or 2 for onAction, and 32 or
    // 16 for code, depending on whether n or N reports a change.
    val dirty = changed or
        (if (composerImpl.n(onAction)) 4 else 2) or
        (if (composerImpl.N(code)) 32 else 16)
    // Mask 0x5b keeps bits 1, 2, 8, 16 and 64. With changed 0 and both arguments unchanged, dirty
    // is 2|16 = 18, so y() is called when u() is true. A changed code gives 2|32 = 34, which masks
    // to 2, so the body is composed.
    if ((dirty and 0x5b) == 18 && composerImpl.u()) {
        composerImpl.y()
    } else {
        // A non-null code changes the background, text style and label together, and also adds the
        // copy icon.
        val background = if (code != null) {
            RecommendationColors.palette.codeBackground
        } else {
            RecommendationColors.palette.buttonBackground
        }
        val textStyle = if (code != null) {
            TextStyleSpec.copy(
                AppTheme.typography.labelStyle, RecommendationColors.palette.secondaryText,
                0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
            )
        } else {
            TextStyleSpec.copy(
                ButtonStyles.typography.label, RecommendationColors.palette.primaryText,
                0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
            )
        }
        val dimensions = AppTheme.dimensions
        val cardModifier = androidx.compose.foundation.g.b(
            ClipModifiers.clip(
                androidx.compose.foundation.layout.o0.d(
                    androidx.compose.foundation.layout.o0.e(Modifier, dimensions.buttonHeight),
                    1.0f,
                ),
                CornerShapes.rounded(dimensions.buttonCornerRadius),
            ),
            background,
            RectangleShapes.rectangle,
        )
        composerImpl.O(-125784392)
        // invalid is 1 when the onAction bits equal 4 or the code bits equal 32. For example,
        // dirty 34 gives 2 and 32, so the lambda capturing code is rebuilt.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var onClick = composerImpl.h()
        if (invalid != 0 || onClick === Composer.a.b) {
            onClick = CodeCardClickLambda(0, code, onAction)
            composerImpl.H(onClick)
        }
        val clickAction = onClick as () -> Unit
        composerImpl.Y(false)
        val clickableModifier = ClickModifiers.clickable(cardModifier, null, null, clickAction, composerImpl, 30)

        // Box layout node
        val measurePolicy = androidx.compose.foundation.layout.j.d(Alignments.Companion.topStart, false)
        // hashCode, localMap and the materialized modifier are collected before the node step and
        // then written into it by the NodeUpdater calls.
        val hashCode = composerImpl.U.hashCode()
        val localMap = composerImpl.S()
        val materialized = androidx.compose.ui.f.c(composerImpl, clickableModifier)
        val factory = NodeFactory.Companion.create
        composerImpl.t()
        // Calls x(factory) when T is set and E() otherwise; the updates below run on both paths.
        if (composerImpl.T) {
            composerImpl.x(factory)
        } else {
            composerImpl.E()
        }
        NodeUpdater.set(composerImpl, measurePolicy, NodeFactory.Companion.setMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, NodeFactory.Companion.setLocalMap)
        val setKeyHash = NodeFactory.Companion.setKeyHash
        // The key hash is written when T is set or when h() returns a value other than hashCode.
        if (composerImpl.T || composerImpl.h() != hashCode) {
            ComposeHelpers.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, NodeFactory.Companion.setModifier)
        val boxScope = androidx.compose.foundation.layout.n.a_4

        composerImpl.O(-425095424)
        // The label is the generate-code string while code is null, and the code itself otherwise.
        val label = if (code == null) {
            StringResources.string(R.string.recommend_generate_code_button, composerImpl)
        } else {
            code
        }
        composerImpl.Y(false)
        val alignment = TextAlignment.standard
        AppText.text(
            label,
            boxScope.b(
                androidx.compose.ui.platform.y0.a(Modifier, "code card generate code button"),
                Alignments.Companion.centerStart,
            ),
            0L, 0L, null, 0L, TextAlignment(alignment), 0L, 0, false, 0, 0, null, textStyle,
            composerImpl, 0, 0, 65020,
        )
        composerImpl.O(-425085788)
        // The copy icon appears only when there is a code; it is aligned centerEnd, across from
        // the centerStart label.
        if (code != null) {
            val painter = Painters.painter(R.drawable.ic_copy, composerImpl, 0)
            val contentDescription = StringResources.string(
                R.string.recommend_copy_icon_content_description,
                composerImpl,
            )
            val iconModifier = androidx.compose.foundation.layout.g0.j(
                boxScope.b(
                    androidx.compose.ui.platform.y0.a(Modifier, "code card copy code button"),
                    Alignments.Companion.centerEnd,
                ),
                0.0f, 0.0f, dimensions.spacing, 0.0f, 11,
            )
            Images.image(
                painter, contentDescription, iconModifier, null, ContentScales.Companion.defaultScale,
                0.0f, null, composerImpl, 24584, 104,
            )
        }
        // Y(false) closes the icon group from O(-425085788), and Y(true) comes after all children
        // of the box.
        composerImpl.Y(false)
        composerImpl.Y(true)
    }
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = RecomposeLambda(onAction, code, changed)
    }
}

/**
 * Shows a top bar with the recommendation toolbar title; when changed is 0 and u() is true, y() is
 * called and no bar is built.
 */
fun RecommendationToolbarTitle(changed: Int, composer: Composer) {
    val composerImpl = composer.r(-834236868)
    if (changed == 0 && composerImpl.u()) {
        composerImpl.y()
    } else {
        TopBars.topBar(
            null, StringResources.string(R.string.recommend_toolbar_title, composerImpl),
            null, null, null, null, null, 0L, null, composerImpl, 0, 2045,
        )
    }
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = ScreenRecomposeLambda(changed, 0)
    }
}

/**
 * Optional title followed by the HTML description, whose links open with the current context.
 */
fun RecommendationDescription(state: RecommendationUiData, composer: Composer, changed: Int) {
    val composerImpl = composer.r(1404898826)
    // The title group is opened even when title is null, so the O/Y pair keyed 1042876741 is
    // present on every pass.
    composerImpl.O(1042876741)
    val title = state.title
    if (title != null) {
        val palette = RecommendationColors.palette
        val titleStyle = TextStyleSpec.copy(
            AppTheme.typography.titleStyle, palette.primaryText,
            0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
        )
        HighlightText.text(
            SemanticsModifiers.semantics(
                androidx.compose.ui.platform.y0.a(Modifier, "recommendation title"),
                false,
                SemanticsLambda(8),
            ),
            title, titleStyle, palette.highlight, 0, 0, null, composerImpl, 3072, 112,
        )
    }
    composerImpl.Y(false)
    val description = state.description
    // A null description becomes an empty string, so HtmlText is still composed.
    val text = description ?: ""
    val alignment = TextAlignment.standard
    val descriptionStyle = TextStyleSpec.copy(
        AppTheme.typography.bodyStyle, RecommendationColors.palette.secondaryText,
        0L, null, null, 0L, null, alignment, 0L, null, null, 0, 0, 16744446,
    )
    // The Context is read through Q on every pass and captured by LinkClickLambda tag 10, which
    // HtmlText receives as its link handler.
    val context = composerImpl.Q(AndroidCompositionLocals_androidKt.b_4) as Context
    val linkHandler = LinkClickLambda(10, context)
    HtmlText.text(
        text,
        SemanticsModifiers.semantics(
            androidx.compose.ui.platform.y0.a(
                androidx.compose.foundation.layout.o0.d(
                    androidx.compose.foundation.layout.g0.j(Modifier, 0.0f, AppTheme.dimensions.spacing, 0.0f, 0.0f, 13),
                    1.0f,
                ),
                "recommendation description",
            ),
            false,
            SemanticsLambda(9),
        ),
        descriptionStyle, null, linkHandler, null, 0, 0, 0, 0, composerImpl, 0, 1000,
    )
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = IndexedRecomposeLambda(changed, 26, state)
    }
}

/**
 * Screen entry: resolves the view model and renders its state.
 */
fun RecommendationRoute(changed: Int, composer: Composer) {
    val composerImpl = composer.r(-8412140)
    if (changed == 0 && composerImpl.u()) {
        composerImpl.y()
    } else {
        // The ViewModelHolder comes from ScreenLocals, and RecommendationParameters.INSTANCE is
        // passed as the parameters when RecommendationViewModel is resolved.
        val holder = composerImpl.Q(ScreenLocals.viewModelHolder) as ViewModelHolder
        val parameters = RecommendationParameters.INSTANCE
        val viewModelLazy = holder.resolveViewModel(RecommendationViewModel::class, null, parameters)
        // Both arguments read viewModelLazy.value, which is the same instance for a Lazy. uiState
        // passes through C.b, and its value is cast to RecommendationViewUiState.
        RecommendationContent(
            androidx.compose.runtime.C.b(
                (viewModelLazy.value as RecommendationViewModel).uiState,
                composerImpl,
                8,
            ).value as RecommendationViewUiState,
            (viewModelLazy.value as RecommendationViewModel)::handleEvent,
            composerImpl,
            8,
        )
    }
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = ScreenRecomposeLambda(changed, 1)
    }
}

/**
 * Puts uiState and onEvent into RecommendationScaffoldContent, which ThemeWrapper.withTheme
 * receives as its content lambda; unlike the route, this function has no skip check.
 */
fun RecommendationContent(
    uiState: RecommendationViewUiState,
    onEvent: (RecommendationEvent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.r(85127136)
    ThemeWrapper.withTheme(
        ComposableLambdas.rememberLambda(-69872343, composerImpl, RecommendationScaffoldContent(uiState, onEvent)),
        composerImpl,
        6,
    )
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = RecomposeLambda(uiState, onEvent, changed, 5)
    }
}
