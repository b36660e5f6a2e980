// A stand-in for the app's start of Play services' SMS retriever (play-services-auth-api-phone),
// which is not served here: no SMS is read. The code screens still take a code from an
// SMS_RETRIEVED broadcast, from the clipboard, or typed.
package obfuscated

import android.app.Activity

class SmsRetrieval {
    /** Would ask Play services to pass on the next code SMS for five minutes; nothing here delivers one. */
    fun startSmsRetriever(activity: Activity) {}
}
