/*
 * Defines the closed set of events a login screen can send. Two events carry data, a Context or a
 * callback, and they compare by that value. The other four are singletons with fixed names. A when
 * over LoginScreenEvent can therefore handle every case without an else branch.
 */
package obfuscated

import android.content.Context

@DataClassAnnotation
sealed class LoginScreenEvent {
    @DataClassAnnotation
    data class OnActivatePrepaidCardClick(val context: Context) : LoginScreenEvent()

    @DataClassAnnotation
    data class OnLoginClick(val loginIntentCallback: Function1<*, *>) : LoginScreenEvent()

    @DataClassAnnotation
    data object OnBookNewTariffClick : LoginScreenEvent() {
        /**
         * Returns the bare event name, which keeps logs readable.
         */
        override fun toString(): String {
            return "OnBookNewTariffClick"
        }
    }

    @DataClassAnnotation
    data object ResetErrorDialogMessage : LoginScreenEvent() {
        override fun toString(): String {
            return "ResetErrorDialogMessage"
        }
    }

    @DataClassAnnotation
    data object OnMenuIconClick : LoginScreenEvent() {
        override fun toString(): String {
            return "OnMenuIconClick"
        }
    }

    @DataClassAnnotation
    data object OpenDebugMenu : LoginScreenEvent() {
        override fun toString(): String {
            return "OpenDebugMenu"
        }
    }
}
