/*
 * Translates Compose IME options plus the field's text and selection into the platform EditorInfo
 * that an input method reads. configure works in one pass. It assigns the action to imeOptions
 * first and only ORs flags onto it afterwards. It picks the input class from the keyboard type and
 * adds multi-line, capitalization and autocorrect flags when the text class bit is present. It
 * then records the selection, surrounding text, MIME types and stylus settings, changing only the
 * EditorInfo passed in.
 */
package obfuscated

import android.os.LocaleList
import android.text.InputType
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.view.inputmethod.EditorInfoCompat

internal object EditorInfoConfigurer {
    /**
     * Configures the given [EditorInfo] from the field's text, selection and IME options.
     *
     * @param value The initial text of the input field.
     * @param selection The initial selection of the input field.
     * @param inputType The IME options (action, keyboard type, capitalization, ...) to apply.
     * @param contentMimeTypes The content MIME types accepted by the editor, if any.
     */
    @JvmStatic
    fun configure(
        editorInfo: EditorInfo,
        value: CharSequence,
        selection: TextRange,
        inputType: ImeOptions,
        contentMimeTypes: Array<String>?,
    ) {
        // Plain assignment here discards whatever imeOptions held before. FORCE_ASCII,
        // NO_ENTER_ACTION and NO_FULLSCREEN are all ORed on later, so this step must stay first. A
        // value not listed reaches else, and error() throws IllegalStateException.
        editorInfo.imeOptions = when (inputType.imeAction) {
            // Default resolves by singleLine: a single-line field gets IME_ACTION_DONE, and a
            // multi-line one gets IME_ACTION_UNSPECIFIED, which the multi-line block below may
            // extend with IME_FLAG_NO_ENTER_ACTION.
            ImeAction.Default ->
                if (inputType.singleLine) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_UNSPECIFIED
            ImeAction.None -> EditorInfo.IME_ACTION_NONE
            ImeAction.Go -> EditorInfo.IME_ACTION_GO
            ImeAction.Next -> EditorInfo.IME_ACTION_NEXT
            ImeAction.Previous -> EditorInfo.IME_ACTION_PREVIOUS
            ImeAction.Search -> EditorInfo.IME_ACTION_SEARCH
            ImeAction.Send -> EditorInfo.IME_ACTION_SEND
            ImeAction.Done -> EditorInfo.IME_ACTION_DONE
            else -> error("invalid ImeAction")
        }
        // An empty Compose list becomes null rather than an empty platform LocaleList; otherwise
        // each locale is mapped to its platform Locale in the same order.
        if (inputType.hintLocales == androidx.compose.ui.text.intl.LocaleList.Empty) {
            editorInfo.hintLocales = null
        } else {
            editorInfo.hintLocales =
                LocaleList(*inputType.hintLocales.map { it.platformLocale }.toTypedArray())
        }
        editorInfo.inputType = when (inputType.keyboardType) {
            KeyboardType.Text -> InputType.TYPE_CLASS_TEXT
            // Ascii stays plain TYPE_CLASS_TEXT and marks ASCII through imeOptions instead, which
            // works only because the action was already assigned above.
            KeyboardType.Ascii -> {
                editorInfo.imeOptions = editorInfo.imeOptions or
                        EditorInfo.IME_FLAG_FORCE_ASCII
                InputType.TYPE_CLASS_TEXT
            }
            KeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
            KeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
            KeyboardType.Uri -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_URI
            KeyboardType.Email -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            KeyboardType.Password -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            KeyboardType.NumberPassword -> InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_VARIATION_PASSWORD
            KeyboardType.Decimal -> InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> error("Invalid Keyboard Type")
        }

        // Multiline can only be enabled for text fields, so adjust accordingly
        if (!inputType.singleLine &&
            editorInfo.inputType and InputType.TYPE_CLASS_TEXT == InputType.TYPE_CLASS_TEXT
        ) {
            // Example: Email with singleLine false ends as TYPE_CLASS_TEXT or
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS or TYPE_TEXT_FLAG_MULTI_LINE. Number is skipped
            // because TYPE_CLASS_NUMBER masked with TYPE_CLASS_TEXT is zero.
            editorInfo.inputType =
                editorInfo.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            if (inputType.imeAction == ImeAction.Default) {
                // Without an explicit action the enter key inserts a new line
                editorInfo.imeOptions =
                    editorInfo.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
            }
        }

        // Capitalization and autocorrect only apply to text fields.
        if (editorInfo.inputType and InputType.TYPE_CLASS_TEXT != 0) {
            // Only Characters, Words and Sentences add a flag; other capitalization values leave
            // inputType as it is. Example: Decimal gives TYPE_CLASS_NUMBER or
            // TYPE_NUMBER_FLAG_DECIMAL, which shares no bit with TYPE_CLASS_TEXT, so this whole
            // block is skipped.
            when (inputType.capitalization) {
                KeyboardCapitalization.Characters ->
                    editorInfo.inputType = editorInfo.inputType or
                            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                KeyboardCapitalization.Words ->
                    editorInfo.inputType = editorInfo.inputType or
                            InputType.TYPE_TEXT_FLAG_CAP_WORDS
                KeyboardCapitalization.Sentences ->
                    editorInfo.inputType = editorInfo.inputType or
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            if (inputType.autoCorrect) {
                editorInfo.inputType =
                    editorInfo.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            }
        }

        // Copied unchanged from the TextRange, so a reversed selection keeps start greater than
        // end.
        editorInfo.initialSelStart = selection.start
        editorInfo.initialSelEnd = selection.end

        // EditorInfoCompat reads initialSelStart and initialSelEnd to store the surrounding text,
        // so the selection must already be set.
        EditorInfoCompat.setInitialSurroundingText(editorInfo, value)
        // A null array leaves contentMimeTypes as the incoming EditorInfo had it.
        if (contentMimeTypes != null) {
            editorInfo.contentMimeTypes = contentMimeTypes
        }
        // Keep the IME out of fullscreen mode
        editorInfo.imeOptions = editorInfo.imeOptions or
                EditorInfo.IME_FLAG_NO_FULLSCREEN
        // Enabling needs both the build flag and a keyboard type other than Password or
        // NumberPassword. If either condition fails, the else branch runs and explicitly disables
        // handwriting.
        if (BuildFlags.stylusHandwritingSupported &&
            // Handwriting is not enabled for password fields.
            inputType.keyboardType != KeyboardType.Password &&
            inputType.keyboardType != KeyboardType.NumberPassword
        ) {
            EditorInfoCompat.setStylusHandwritingEnabled(editorInfo, true)
            // Seven gesture types are accepted; the preview set below lists four of them.
            editorInfo.setSupportedHandwritingGestures(
                listOf(
                    SelectGesture::class.java,
                    DeleteGesture::class.java,
                    SelectRangeGesture::class.java,
                    DeleteRangeGesture::class.java,
                    JoinOrSplitGesture::class.java,
                    InsertGesture::class.java,
                    RemoveSpaceGesture::class.java
                )
            )
            editorInfo.setSupportedHandwritingGesturePreviews(
                setOf(
                    SelectGesture::class.java,
                    DeleteGesture::class.java,
                    SelectRangeGesture::class.java,
                    DeleteRangeGesture::class.java
                )
            )
        } else {
            EditorInfoCompat.setStylusHandwritingEnabled(editorInfo, false)
        }
    }
}
