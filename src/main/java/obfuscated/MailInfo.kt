package obfuscated

import de.talvovio.meincongstar.features.main.mars.MailVerificationState

/** The customer's e-mail verification state, as the in-app messages' mail conditions read it (null: not known). */
data class MailInfo(val verificationState: MailVerificationState?)
