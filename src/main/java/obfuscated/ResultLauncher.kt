package obfuscated

import androidx.activity.result.ActivityResultLauncher

/** The launcher a screen registers for ActivationContract (input: the eSIM activation code). */
typealias ResultLauncher = ActivityResultLauncher<String?>
