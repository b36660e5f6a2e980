/*
 * Emits the confirmation code screen from ValidateOtpUiState inside one column, in this order: a
 * headline title, an optional description, a pin input only when the state holds a code, an error
 * message only when the state holds an error, and a fixed missed-code text. Next comes either a
 * countdown text or a request-new-code button, and last a full-width proceed button. User actions
 * leave only through onEvent, wrapped in EventCallback, EventAction or SubmitAction objects cached
 * across calls. ctaState supplies only the error message text and the proceed action.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.f
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.y0
import de.talvovio.meincongstar.R
import java.util.Arrays
import unnamed.KeyHashUpdater

/**
 * Content of the confirmation code screen.
 */
@GeneratedMarker
internal class OtpConfirmationContent(
    @JvmField val modifierState: zb7,
    @JvmField val otpState: ValidateOtpUiState,
    @JvmField val onEvent: Function1<*, *>,
    @JvmField val ctaState: CtaState
) : oi3<Composer, Int, S19> {
    override fun invoke(composer: Composer, changed: Int): S19 {
        // The body is skipped, with composer.y() called instead, only when changed masked with 11
        // equals 2 and composer.u() returns true. For example, changed 6 gives 6 and 11 = 2, so
        // the skip can apply; changed 3 gives 3, and the body always runs.
        if ((changed and 11) == 2 && composer.u()) {
            composer.y()
        } else {
            val modifierCompanion: Modifier.a = Modifier.T2
            val modifier: Modifier =
                ob7.b(modifierCompanion, this.modifierState, true)
            val dimens: AppDimens = AppTheme.dimens
            val screenModifier: Modifier = y0.a(
                g0.f(
                    modifier,
                    dimens.screenPadding
                ), "confirmation code screen"
            )
            val arrangement: e.f = e.i
            val columnPolicy: p = o.a(arrangement, Ci.a.n, composer, 6)
            // hashCode folds the Long from composer.z() into an Int. Below it is compared with
            // composer.h(), and KeyHashUpdater.update receives it twice along with setKeyHash.
            val hashCode: Int = java.lang.Long.hashCode(composer.z())
            val localMap: TS5 = composer.C()
            val materializedModifier: Modifier = f.c(composer, screenModifier)
            val nodeConstructor = nb1.a.b_4
            // Everything that emits content runs only when composer.w() is non-null. With null,
            // na1.a() runs and a NullPointerException is thrown, so invoke never returns S19.a on
            // that path.
            val applier: Az? = composer.w()
            if (applier != null) {
                composer.t()
                if (composer.o()) {
                    composer.x(nodeConstructor)
                } else {
                    composer.E()
                }
                A39.b(composer, columnPolicy, nb1.a.g_2)
                A39.b(composer, localMap, nb1.a.f_3)
                val setKeyHash = nb1.a.j
                // The update is skipped only when composer.o() is false and composer.h() already
                // equals hashCode; either condition alone is enough to run it.
                if ((composer.o() || composer.h() != hashCode)) {
                    KeyHashUpdater.update(hashCode, composer, hashCode, setKeyHash)
                }
                A39.b(composer, materializedModifier, nb1.a.d_3)
                val columnScope: E41 = E41.a
                val title: String =
                    H58.a(R.string.fair_request_otp_title, composer)
                val titleModifier: Modifier = y0.a(
                    km7.b(
                        modifierCompanion,
                        false,
                        SemanticsBlock(7)
                    ), "validate otp title"
                )
                // The body style is copied three times below with identical Hz8.a arguments and
                // colors.bodyText: for the description, the missed text and the countdown. Only
                // the title uses the headline style with colors.headlineText.
                val typography: AppTypographyDefinition =
                    AppTheme.typography
                val headlineStyle: Hz8 = typography.headline
                val colors: AppColors = AppTheme.colors
                Wx8.b(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    Hz8.a(headlineStyle, colors.headlineText, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                    composer,
                    0,
                    0,
                    65532
                )
                // From here on, every composer.O call is paired with a composer.G call placed
                // outside its condition, so the pair runs whether or not the enclosed content is
                // emitted. Each O call uses a different integer, and nested pairs, such as those
                // around the pin input's cached lambdas, close before their outer pair.
                composer.O(91952933)
                val uiState: ValidateOtpUiState =
                    this.otpState
                val description: String? = uiState.description
                if (description != null) {
                    val descriptionStyle: Hz8 =
                        Hz8.a(typography.body, colors.bodyText, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214)
                    StyledText.text(
                        description, y0.a(
                            g0.j(
                                modifierCompanion,
                                0.0F,
                                dimens.contentSpacing,
                                0.0F,
                                0.0F,
                                13
                            ), "validate otp description"
                        ), descriptionStyle, null, null, null, 0, 0, 0, 0,
                        composer,
                        0,
                        1016
                    )
                }
                composer.G()
                // hasError is computed once so that the same flag goes to pinInput and later
                // decides whether the error message appears. uiState.error itself is not read
                // again in this method.
                val hasError: Boolean = uiState.error != null
                composer.O(91970741)
                val onEvent: Function1<*, *> =
                    this.onEvent
                val code: String? = uiState.code
                // The pin input and its three cached objects exist only for a non-null code. With
                // a null code this section is empty, and codeComplete below is false.
                if (code != null) {
                    val pinDescription: String =
                        H58.a(R.string.otp_pinview_content_description, composer)
                    val inputModifier: Modifier = y0.a(
                        g0.j(
                            modifierCompanion,
                            0.0F,
                            dimens.screenPadding,
                            0.0F,
                            0.0F,
                            13
                        ), "validate otp input field"
                    )
                    composer.O(91984258)
                    // DescriptionSemantics captures pinDescription, so its cache is keyed on that
                    // string. A new object is built and passed to composer.H when
                    // composer.N(pinDescription) returns true or composer.h() returns
                    // Composer.a.b; otherwise the earlier object is reused.
                    val descriptionChanged: Boolean = composer.N(pinDescription)
                    var cachedSemantics: Any? = composer.h()
                    if ((descriptionChanged || cachedSemantics === Composer.a.b)) {
                        cachedSemantics = DescriptionSemantics(pinDescription, 21)
                        composer.H(cachedSemantics)
                    }
                    val semanticsBlock: Function1<*, *> =
                        cachedSemantics as Function1<*, *>
                    composer.G()
                    val pinModifier: Modifier = km7.b(
                        inputModifier,
                        false,
                        semanticsBlock
                    )
                    composer.O(91986637)
                    // onCodeChange and onCodeComplete are cached separately, though both are keyed
                    // on onEvent. They differ only in wrapper and integer: EventCallback with 2
                    // for changes, EventAction with 9 for completion.
                    val onEventChanged: Boolean = composer.N(onEvent)
                    var cachedOnChange: Any? = composer.h()
                    if ((onEventChanged || cachedOnChange === Composer.a.b)) {
                        cachedOnChange = EventCallback(2, onEvent)
                        composer.H(cachedOnChange)
                    }
                    val onCodeChange: Function1<*, *> =
                        cachedOnChange as Function1<*, *>
                    composer.G()
                    composer.O(91990146)
                    val onEventChangedAgain: Boolean = composer.N(onEvent)
                    var cachedOnComplete: Any? = composer.h()
                    if ((onEventChangedAgain || cachedOnComplete === Composer.a.b)) {
                        cachedOnComplete = EventAction(9, onEvent)
                        composer.H(cachedOnComplete)
                    }
                    val onCodeComplete: Function0<*> =
                        cachedOnComplete as Function0<*>
                    composer.G()
                    // pinInput gets the raw code string; the six-character check is made
                    // separately for the proceed button.
                    OtpInputComponents.pinInput(
                        code,
                        hasError,
                        onCodeChange,
                        pinModifier,
                        0,
                        onCodeComplete,
                        composer,
                        0
                    )
                }
                composer.G()
                composer.O(91993785)
                val cta: CtaState = this.ctaState
                // The shown text comes from cta.error(), not from uiState.error; the state's error
                // only decides whether this line runs.
                if (hasError) {
                    OtpInputComponents.errorMessage(cta.error(), composer, 0)
                }
                composer.G()
                // The missed-code text is emitted unconditionally, after the optional error
                // message.
                val missedText: String =
                    H58.a(R.string.validate_otp_missed, composer)
                val missedStyle: Hz8 =
                    Hz8.a(typography.body, colors.bodyText, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214)
                Wx8.b(
                    missedText, y0.a(
                        g0.j(modifierCompanion, 0.0F, dimens.screenPadding, 0.0F, 0.0F, 13),
                        "validate otp code missed"
                    ), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    missedStyle, composer, 0, 0, 65532
                )
                composer.O(92010849)
                val countdown: Number? = uiState.countdown
                var countdownText: String? = null
                // countdown may be any Number, and toInt() truncates, so a Double 12.7 becomes 12.
                // That single Int both selects the plural form and fills the one format argument.
                // A null countdown leaves countdownText null, which hides the countdown and shows
                // the request button.
                if (countdown != null) {
                    val formatArgs = arrayOfNulls<Any>(1)
                    val intValue: Int = countdown.toInt()
                    formatArgs[0] = intValue
                    // The value composer.Q returns for AndroidCompositionLocals_androidKt.c_3 is
                    // cast to Resources; any other type throws ClassCastException here.
                    countdownText = (composer.Q(AndroidCompositionLocals_androidKt.c_3) as Resources).getQuantityString(
                        R.plurals.validate_otp_timer,
                        intValue,
                        *Arrays.copyOf(formatArgs, 1)
                    )
                }
                composer.G()
                composer.O(92014753)
                if (countdownText != null) {
                    StyledText.text(
                        countdownText, y0.a(
                            g0.h(
                                modifierCompanion,
                                0.0F,
                                dimens.smallSpacing,
                                1
                            ), "validate otp countdown"
                        ), Hz8.a(
                            typography.body,
                            colors.bodyText,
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
                        ), null, null, null, 0, 0, 0, 0, composer, 0, 1016
                    )
                }
                composer.G()
                composer.O(92028533)
                // Countdown text and request button exclude each other in normal use: countdown
                // null gives a button and no text, while countdown 30 gives text and no button. If
                // getQuantityString returns an empty string, both an empty text and the button are
                // emitted.
                if (countdownText == null || countdownText.length == 0) {
                    val requestText: String =
                        H58.a(R.string.otp_request_new_code, composer)
                    val variant: ButtonVariant =
                        ButtonVariant.PRIMARY
                    composer.O(92037633)
                    val requestEventChanged: Boolean = composer.N(onEvent)
                    var cachedRequest: Any? = composer.h()
                    if ((requestEventChanged || cachedRequest === Composer.a.b)) {
                        // The 10 here differs from the 9 used for code completion, so the two
                        // EventAction objects stay distinct even with the same onEvent.
                        cachedRequest = EventAction(
                            10,
                            onEvent
                        )
                        composer.H(cachedRequest)
                    }
                    val onRequestCode: Function0<*> =
                        cachedRequest as Function0<*>
                    composer.G()
                    LabelButton.button(
                        null, "validate otp request another button", requestText, false, null, variant,
                        false,
                        onRequestCode, composer, 196656, 89
                    )
                }
                composer.G()
                val buttonModifier: Modifier = o0.d(
                    g0.j(
                        modifierCompanion,
                        0.0F,
                        dimens.buttonSpacing,
                        0.0F,
                        0.0F,
                        13
                    ), 1.0F
                )
                // codeComplete is true only for a non-null code of exactly six characters. "12345"
                // and "1234567" give false, while "123456" gives true. It is passed to the proceed
                // button.
                val codeComplete: Boolean = code != null && code.length == 6
                composer.O(92051779)
                val proceedEventChanged: Boolean = composer.N(onEvent)
                var cachedProceed: Any? = composer.h()
                // SubmitAction captures both cta and onEvent, but this cache is keyed only on
                // onEvent, so a new ctaState with the same onEvent keeps the earlier SubmitAction.
                if ((proceedEventChanged || cachedProceed === Composer.a.b)) {
                    cachedProceed = SubmitAction(
                        12, cta, onEvent
                    )
                    composer.H(cachedProceed)
                }
                val onProceed: Function0<*> =
                    cachedProceed as Function0<*>
                composer.G()
                ResourceButton.button(
                    R.string.validate_confirmation_code_proceed,
                    "confirmation code continue button", buttonModifier, null, null, null, null, 0, codeComplete,
                    onProceed, composer, 48, 0, 504
                )
                // composer.M() runs last on the non-null composer.w() path, after the proceed
                // button.
                composer.M()
            } else {
                na1.a()
                val nullPointerException: NullPointerException = NullPointerException()
                throw nullPointerException
            }
        }
        return S19.a
    }
}
