package obfuscated

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/** Makes the field a password input: the typed characters are hidden and no suggestions are kept. */
fun EditText.configurePasswordInput() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    transformationMethod = PasswordTransformationMethod.getInstance()
}
