/*
 * Shows the recommendation screen as a Compose view and turns each effect from
 * RecommendationViewModel into an action. An effect can lead to a dialog route with a filled
 * Bundle, a share chooser, a clipboard copy, or a step back. onShow reports the screen to the view
 * model and sends a view tracking event. After each handled effect the screen writes Effect.None
 * back into the view model's effect, so that value works as a one-slot channel shared by both
 * sides.
 */
package de.talvovio.meincongstar.features.recommend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.collect
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.ContentFormatter

class RecommendationScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    private lateinit var talvovioToast: TalvovioToast

    private val viewModel by viewModels<RecommendationViewModel>()

    /**
     * The view model is told the screen is visible before the view event is tracked.
     */
    override fun onShow() {
        viewModel.screenShown()

        tracking.trackViewEvent(listOf("mgm", "uebersicht"))
    }

    /**
     * Effects are collected with viewLifecycleOwner, once the Compose view has been built, so each
     * effect is handled against the view that exists at that time.
     */
    override fun onCreateView(savedInstanceState: Bundle?): View = createComposeView {
        RecommendationView(viewModel)
    }.also {
        viewModel.effect.collect(viewLifecycleOwner) { effect ->
            when (effect) {
                is RecommendationViewModel.Effect.ShowFootnotes -> {
                    navController.navigate(
                        "full_screen_dialog", Bundle().apply {
                            // Only the first footnote supplies the title, so footnotes must not be
                            // empty or first() throws NoSuchElementException; the content is built
                            // from the whole list.
                            putString("fullscreen dialog title", effect.footnotes.first().title)
                            putString("fullscreen dialog content", ContentFormatter.format(effect.footnotes, false))
                            putInt(
                                "fullscreen dialog link color",
                                ResourcesCompat.getColor(activity.resources, R.color.secondary, null)
                            )
                            putParcelable(
                                "fullscreen dialog tracked view event",
                                Tracking.ViewEvent(listOf("mgm", "uebersicht", "fussnote"))
                            )
                        }
                    )
                }
                is RecommendationViewModel.Effect.ShowCurrentDiscountExplanation -> {
                    navController.navigate(
                        "recommendation_current_discount_explanation", Bundle().apply {
                            // The bullets are copied into an ArrayList because putStringArrayList
                            // only accepts that type.
                            putStringArrayList("arg_bullets", ArrayList(effect.bullets))
                            putParcelable("arg_formatted_price", effect.formattedPrice)
                            putString("arg_current_tariff", effect.currentTariff)
                        }
                    )
                }
                is RecommendationViewModel.Effect.ShowFriendZoneExplanation -> {
                    navController.navigate(
                        "recommendation_friendzone_explanation", Bundle().apply {
                            putParcelableArrayList("arg_discount_levels", ArrayList(effect.discountLevels))
                            putString("arg_title", effect.title)
                            putString("arg_description", effect.description)
                            // A null card width is passed as 0f, since a Bundle float cannot hold
                            // null; the property name friendZoneCardWith is used as declared.
                            putFloat("arg_friend_zone_card_width", effect.friendZoneCardWith ?: 0f)
                        }
                    )
                }
                is RecommendationViewModel.Effect.ShareRecommendationCode -> {
                    // The chooser gets a null title, so the system's default chooser heading is
                    // shown.
                    startIntent(
                        intent = Intent.createChooser(
                            Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                                putExtra(Intent.EXTRA_TEXT, effect.message)
                            }, null
                        )
                    )
                }
                is RecommendationViewModel.Effect.CopyCodeToClipboard -> {
                    copyCodeToClipboard(effect.code)
                }
                RecommendationViewModel.Effect.Finish -> navigateBack()
                // None needs no action, and because it is the value written back after every
                // effect, seeing it again does nothing.
                RecommendationViewModel.Effect.None -> {}
            }
            // Reset so the same effect is not handled again
            viewModel.effect.value = RecommendationViewModel.Effect.None
        }
    }

    private fun copyCodeToClipboard(code: String) {
        // getSystemService can return null when no clipboard service is available; in that case
        // only an error toast is shown and nothing is copied.
        val clipboard: ClipboardManager? =
            ContextCompat.getSystemService(activity, ClipboardManager::class.java)
        when (clipboard) {
            null -> {
                talvovioToast.showError(activity, getStringById(R.string.recommend_clipboard_code_not_copied), Toast.LENGTH_SHORT)
            }
            else -> {
                // The label comes from a string resource, while code is the text that is actually
                // pasted.
                val clip = ClipData.newPlainText(
                    activity.getString(R.string.recommend_clipboard_code_label), code
                )
                clipboard.setPrimaryClip(clip)

                // The success toast is shown only after setPrimaryClip has returned.
                talvovioToast.showSuccess(activity, getStringById(R.string.recommend_clipboard_code_copied), Toast.LENGTH_SHORT)
            }
        }
    }
}
