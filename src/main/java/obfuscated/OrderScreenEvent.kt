/*
 * Lists the user actions an order screen can emit as a sealed hierarchy, so a handler can match
 * them exhaustively with when. Events that need a Context carry it, the two terms toggles carry
 * the new accepted flag, and actions without data are singleton data objects whose toString
 * returns their bare name.
 */
package obfuscated

import android.content.Context

sealed class OrderScreenEvent {
  data class OnOpenWithdrawalClick(val context: Context) : OrderScreenEvent()

  data object OnOrderClicked : OrderScreenEvent() {
    override fun toString(): String {
      return "OnOrderClicked"
    }
  }

  data object OnErrorOkClick : OrderScreenEvent() {
    override fun toString(): String {
      return "OnErrorOkClick"
    }
  }

  data object OnErrorRetryClick : OrderScreenEvent() {
    override fun toString(): String {
      return "OnErrorRetryClick"
    }
  }

  data class OnTermsAndPolicyClick(val context: Context) : OrderScreenEvent()

  data class OnAcceptTermsClick(val accepted: Boolean) : OrderScreenEvent()

  data class OnWithdrawalTermsClick(val accepted: Boolean) : OrderScreenEvent()

  data object OnPrivacyClick : OrderScreenEvent() {
    override fun toString(): String {
      return "OnPrivacyClick"
    }
  }

  data object OnOpenTalkBackDialogClick : OrderScreenEvent() {
    override fun toString(): String {
      return "OnOpenTalkBackDialogClick"
    }
  }

  data object OnTalkBackDialogDismiss : OrderScreenEvent() {
    override fun toString(): String {
      return "OnTalkBackDialogDismiss"
    }
  }

}
