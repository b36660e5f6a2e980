package obfuscated

import android.content.Context

@DataClassAnnotation
sealed class ScreenEvent {
    @DataClassAnnotation
    data class OnActivatePrepaidCardClick(val context: Context) : ScreenEvent()

    @DataClassAnnotation
    data class OnLoginClick(val loginIntentCallback: Function1<*, *>) : ScreenEvent()

    @DataClassAnnotation
    data object OnBookNewTariffClick : ScreenEvent() {
        /**
         * An explicit toString keeps the logged name fixed to the event's simple name.
         */
        override fun toString(): String {
            return "OnBookNewTariffClick"
        }
    }

    @DataClassAnnotation
    data object ResetErrorDialogMessage : ScreenEvent() {
        override fun toString(): String {
            return "ResetErrorDialogMessage"
        }
    }

    @DataClassAnnotation
    data object OnMenuIconClick : ScreenEvent() {
        override fun toString(): String {
            return "OnMenuIconClick"
        }
    }

    @DataClassAnnotation
    data object OpenDebugMenu : ScreenEvent() {
        override fun toString(): String {
            return "OpenDebugMenu"
        }
    }
}
