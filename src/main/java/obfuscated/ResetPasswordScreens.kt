/*
 * Renders the first step of a password reset with Compose. ResetPasswordStep1Screen reads the view
 * model's uiState and passes it, along with a function reference to handleEvent, into
 * ResetPasswordContent, which places ResetPasswordContentBody inside
 * AppThemeContainer.ThemedContent. EmailResetContent and SmsResetContent lay out the email and SMS
 * options as an outer layout node holding an inner one, each with a label, headline, description
 * and button. The SMS form adds msisdn and customer-number fields whose change handlers are built
 * around the same function. Each function opens with composer.r and ends by storing its arguments
 * in a block on the scope from a0() when that scope exists.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import de.talvovio.meincongstar.R
import kotlin.jvm.functions.Function1

@WR7
object ResetPasswordScreens {
   /**
    * Builds the email option. A label tagged "email" and a headline sit inside the inner node,
    * followed by a description, a button with the fair_external_link icon at
    * ButtonIconAlignment.END, and an element sized by sectionGap. The Context read from the
    * composition local is captured by ContextButtonClick together with function, so the click
    * handler is rebuilt on each run of this branch.
    */
   @JvmStatic
   fun EmailResetContent(
    qq: ResetPasswordStep1UiState,
    function: Function1<*, *>,
    composer: Composer,
    i: Int
   ) {
      val composerImpl = composer.r(857479845)
      // 0x5b keeps bits 0, 1, 3, 4 and 6. With i = 0 and both checks false, the value is 2|16 =
      // 18, so composerImpl.u() decides whether only y() runs. With i = 0 and a true N(qq), the
      // value is 4|16 = 20, which masks to 16, so the layout is built.
      if (((i or (if (composerImpl.N(qq)) 4 else 2) or (if (composerImpl.n(function)) 32 else 16)) and 0x5b) == 18 && composerImpl.u()) {
         composerImpl.y()
      } else {
         val context = composerImpl.Q(AndroidCompositionLocals_androidKt.b_4) as Context
         val companion = Modifier.T2
         val modifier = androidx.compose.foundation.layout.o0.d(
            androidx.compose.ui.platform.y0.a(companion, "reset password via email layout"), 1.0f)
         val spacing = AppTheme.spacing
         val paddedModifier = androidx.compose.foundation.layout.g0.j(modifier, 0.0f, spacing.topGap, 0.0f, 0.0f, 13)
         val arrangement = androidx.compose.foundation.layout.e.d
         val alignment = Ci.a.n
         // Outer column node
         val measurePolicy = androidx.compose.foundation.layout.o.a(arrangement, alignment, composerImpl, 0)
         // The compound key from composerImpl.U is folded to an Int with Long.hashCode; the inner
         // node repeats this with its own read of U.
         val keyHash = java.lang.Long.hashCode(composerImpl.U)
         val localMap = composerImpl.S()
         val materialized = androidx.compose.ui.f.c(composerImpl, paddedModifier)
         val createNode = nb1.a.b_4
         composerImpl.t()
         if (composerImpl.T) {
            composerImpl.x(createNode)
         } else {
            composerImpl.E()
         }
         val setMeasurePolicy = nb1.a.g_2
         // Measure policy, local map, key hash and materialized modifier are applied in this order
         // for the outer node, and again for the inner one.
         A39.b(composerImpl, measurePolicy, setMeasurePolicy)
         val setLocalMap = nb1.a.f_3
         A39.b(composerImpl, localMap, setLocalMap)
         val setKeyHash = nb1.a.j
         // YC0.A runs only when composerImpl.T is true or fW3.c(composerImpl.h(), keyHash) is
         // false.
         if (composerImpl.T || !fW3.c(composerImpl.h(), keyHash)) {
            YC0.A(keyHash, composerImpl, keyHash, setKeyHash)
         }
         val setModifier = nb1.a.d_3
         A39.b(composerImpl, materialized, setModifier)
         // Inner column node with merged semantics
         val innerModifier = km7.b(companion, true, MergedSemanticsBlock(13))
         val innerPolicy = androidx.compose.foundation.layout.o.a(arrangement, alignment, composerImpl, 0)
         val innerKeyHash = java.lang.Long.hashCode(composerImpl.U)
         val innerLocalMap = composerImpl.S()
         val innerMaterialized = androidx.compose.ui.f.c(composerImpl, innerModifier)
         composerImpl.t()
         if (composerImpl.T) {
            composerImpl.x(createNode)
         } else {
            composerImpl.E()
         }
         A39.b(composerImpl, innerPolicy, setMeasurePolicy)
         A39.b(composerImpl, innerLocalMap, setLocalMap)
         if (composerImpl.T || !fW3.c(composerImpl.h(), innerKeyHash)) {
            YC0.A(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
         }
         A39.b(composerImpl, innerMaterialized, setModifier)
         ProductLabelsKt2.SpecificationLabel(H58.a(R.string.reset_password_reset_with_email_label, composerImpl), "email", composerImpl, 48, 0)
         val headlineModifier = androidx.compose.ui.platform.y0.a(
            androidx.compose.foundation.layout.g0.j(companion, 0.0f, spacing.textGap, 0.0f, 0.0f, 13),
            "reset password via email headline")
         val headline = H58.a(R.string.reset_password_reset_with_email_headline, composerImpl)
         val typography = AppTheme.typography
         val headlineStyle = typography.headlineStyle
         val colors = AppTheme.colors
         StyledTexts.StyledText(headline, headlineModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Hz8.a(headlineStyle, colors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214), composerImpl, 0, 0, 65532)
         // This first of two Y(true) calls follows the headline. The description, button and
         // sectionGap element come after it, before the second call at the end.
         composerImpl.Y(true)
         val descriptionModifier = androidx.compose.ui.platform.y0.a(
            androidx.compose.foundation.layout.g0.j(companion, 0.0f, spacing.textGap, 0.0f, 0.0f, 13),
            "reset password via email description")
         StyledTexts.StyledText(H58.a(R.string.reset_password_reset_with_email_description, composerImpl), descriptionModifier, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null,
            Hz8.a(typography.bodyStyle, colors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214), composerImpl, 0, 0, 65532)
         val buttonModifier = androidx.compose.foundation.layout.g0.j(companion, 0.0f, spacing.sectionGap, 0.0f, 0.0f, 13)
         val buttonLabel = H58.a(R.string.reset_password_reset_with_email_button_label, composerImpl)
         val icon = ButtonIconConfig(R.drawable.fair_external_link, ButtonIconAlignment.END, null, null, 0.0f, 0.0f, 60)
         FairThemeButtons.buttonLayout(buttonLabel, "reset password via email button label", buttonModifier, null, null, null, null, false, icon, 0, false,
            ContextButtonClick(function, context, 3), composerImpl, 48, 0, 1784)
         cT7.a(composerImpl, androidx.compose.foundation.layout.o0.e(companion, spacing.sectionGap))
         composerImpl.Y(true)
      }
      // The stored block keeps the raw i, not the change mask built above.
      val scope = composerImpl.a0()
      if (scope != null) {
         scope.d = ResetPasswordRestartBlock(qq, function, i, 1)
      }
   }

   /**
    * Wraps ResetPasswordContentBody, built from qq and function, in H81.c with its own key and
    * passes that to AppThemeContainer.ThemedContent with 6. Its skip test uses the same 0x5b mask
    * and value 18 as EmailResetContent, so with i = 0 and both checks false the decision is left
    * to u().
    */
   @JvmStatic
   fun ResetPasswordContent(
    qq: ResetPasswordStep1UiState,
    function: Function1<*, *>,
    composer: Composer,
    i: Int
   ) {
      val composerImpl = composer.r(125446244)
      if ((((if (composerImpl.N(qq)) 4 else 2) or i or (if (composerImpl.n(function)) 32 else 16)) and 0x5b) == 18 && composerImpl.u()) {
         composerImpl.y()
      } else {
         AppThemeContainer.ThemedContent(H81.c(1011886267, composerImpl, ResetPasswordContentBody(qq, function)), composerImpl, 6)
      }
      val scope = composerImpl.a0()
      if (scope != null) {
         scope.d = ResetPasswordRestartBlock(qq, function, i, 0)
      }
   }

   /**
    * Has no skip test: each run reads viewModel.uiState through C.b and casts its value to
    * ResetPasswordStep1UiState, and a value of another type throws ClassCastException.
    * HandleEventReference wraps the view model's handleEvent, with its JVM signature, as the
    * function passed down. Passing i = 0 leaves all change checks to ResetPasswordContent.
    */
   @JvmStatic
   fun ResetPasswordStep1Screen(viewModel: ResetPasswordViewModel, composer: Composer, i: Int) {
      val composerImpl = composer.r(1485728318)
      ResetPasswordContent(
         androidx.compose.runtime.C.b(viewModel.uiState, composerImpl, 8).value as ResetPasswordStep1UiState,
         HandleEventReference(1, viewModel, ResetPasswordViewModel::class.java, "handleEvent",
            "handleEvent(Lde/talvovio/meincongstar/features/resetpassword/ResetPasswordStep1Event;)V", 0),
         composerImpl, 0)
      val scope = composerImpl.a0()
      if (scope != null) {
         scope.d = ScreenRestartBlock(i, 0, viewModel)
      }
   }

   /**
    * Only i == 0 together with a true composerImpl.u() reaches the y() branch; any nonzero i
    * always draws the app bar with the toolbar title string.
    */
   @JvmStatic
   fun ResetPasswordTopBar(i: Int, composer: Composer) {
      val composerImpl = composer.r(-389878107)
      if (i == 0 && composerImpl.u()) {
         composerImpl.y()
      } else {
         AppBars.TopAppBar(null, H58.a(R.string.reset_password_toolbar_title, composerImpl), null, null, null, null, null, 0L, null, composerImpl, 0, 2045)
      }
      val scope = composerImpl.a0()
      if (scope != null) {
         scope.d = IntRestartBlock(i, 3)
      }
   }

   /**
    * Builds the SMS option. A label tagged "sms" and a headline sit inside the inner node,
    * followed by a description, an msisdn field and a customer-number field (both with keyboard
    * type fa4.e), and a button without an icon. The button's ActivityButtonClick captures,
    * together with function, the Activity that findActivity resolves from the composition's
    * Context on each run.
    */
   @JvmStatic
   fun SmsResetContent(
    qq: ResetPasswordStep1UiState,
    function: Function1<*, *>,
    composer: Composer,
    i: Int
   ) {
      val composerImpl = composer.r(-725640593)
      // dirty is kept because its function bits decide below whether the field callbacks are
      // rebuilt.
      val dirty = i or (if (composerImpl.N(qq)) 4 else 2) or (if (composerImpl.n(function)) 32 else 16)
      if ((dirty and 0x5b) == 18 && composerImpl.u()) {
         composerImpl.y()
      } else {
         val companion = Modifier.T2
         val modifier = androidx.compose.foundation.layout.o0.d(
            androidx.compose.ui.platform.y0.a(companion, "reset password via sms layout"), 1.0f)
         val arrangement = androidx.compose.foundation.layout.e.d
         val alignment = Ci.a.n
         // Outer column node
         val measurePolicy = androidx.compose.foundation.layout.o.a(arrangement, alignment, composerImpl, 0)
         val keyHash = java.lang.Long.hashCode(composerImpl.U)
         val localMap = composerImpl.S()
         val materialized = androidx.compose.ui.f.c(composerImpl, modifier)
         val createNode = nb1.a.b_4
         composerImpl.t()
         if (composerImpl.T) {
            composerImpl.x(createNode)
         } else {
            composerImpl.E()
         }
         val setMeasurePolicy = nb1.a.g_2
         A39.b(composerImpl, measurePolicy, setMeasurePolicy)
         val setLocalMap = nb1.a.f_3
         A39.b(composerImpl, localMap, setLocalMap)
         val setKeyHash = nb1.a.j
         if (composerImpl.T || !fW3.c(composerImpl.h(), keyHash)) {
            YC0.A(keyHash, composerImpl, keyHash, setKeyHash)
         }
         val setModifier = nb1.a.d_3
         A39.b(composerImpl, materialized, setModifier)
         // Inner column node with merged semantics
         val innerModifier = km7.b(companion, true, MergedSemanticsBlock(14))
         val innerPolicy = androidx.compose.foundation.layout.o.a(arrangement, alignment, composerImpl, 0)
         val innerKeyHash = java.lang.Long.hashCode(composerImpl.U)
         val innerLocalMap = composerImpl.S()
         val innerMaterialized = androidx.compose.ui.f.c(composerImpl, innerModifier)
         composerImpl.t()
         if (composerImpl.T) {
            composerImpl.x(createNode)
         } else {
            composerImpl.E()
         }
         A39.b(composerImpl, innerPolicy, setMeasurePolicy)
         A39.b(composerImpl, innerLocalMap, setLocalMap)
         if (composerImpl.T || !fW3.c(composerImpl.h(), innerKeyHash)) {
            YC0.A(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
         }
         A39.b(composerImpl, innerMaterialized, setModifier)
         composerImpl.O(718787341)
         ProductLabelsKt2.SpecificationLabel(H58.a(R.string.reset_password_reset_with_confirmation_code_label, composerImpl), "sms", composerImpl, 48, 0)
         composerImpl.Y(false)
         val spacing = AppTheme.spacing
         val headlineModifier = androidx.compose.ui.platform.y0.a(
            androidx.compose.foundation.layout.g0.j(companion, 0.0f, spacing.textGap, 0.0f, 0.0f, 13),
            "reset password via sms phone number headline")
         val headline = H58.a(R.string.reset_password_reset_with_confirmation_code_headline, composerImpl)
         val typography = AppTheme.typography
         val headlineStyle = typography.headlineStyle
         val colors = AppTheme.colors
         StyledTexts.StyledText(headline, headlineModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Hz8.a(headlineStyle, colors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214), composerImpl, 0, 0, 65532)
         // First of two Y(true) calls, placed after the headline; the description, both fields and
         // the button follow it, and the second call comes at the end.
         composerImpl.Y(true)
         val descriptionModifier = androidx.compose.ui.platform.y0.a(
            androidx.compose.foundation.layout.g0.j(companion, 0.0f, spacing.textGap, 0.0f, spacing.sectionGap, 5),
            "reset password via sms phone number description")
         StyledTexts.StyledText(H58.a(R.string.reset_password_reset_with_confirmation_code_description, composerImpl), descriptionModifier, 0L, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Hz8.a(typography.bodyStyle, colors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214), composerImpl, 0, 0, 65532)
         val msisdnModifier = androidx.compose.foundation.layout.g0.j(companion, 0.0f, 0.0f, 0.0f, spacing.fieldGap, 7)
         val msisdnLabel = H58.a(R.string.reset_password_reset_with_confirmation_code_msisdn_label, composerImpl)
         val msisdn = qq.msisdn
         val msisdnText = Zt(msisdn)
         val keyboardType = fa4.e
         val msisdnKeyboard = K94(0, keyboardType, 0, 123)
         val msisdnDescription = H58.a(R.string.reset_password_reset_with_confirmation_code_msisdn_content_description, composerImpl)
         composerImpl.O(-511157489)
         // functionFlags is 32 only when n(function) was true and i adds no other bit in 0x70. For
         // example, i = 0 gives 32, but i = 16 with the same result gives 48, and the stored
         // callback is then reused unless it is Composer.a.b.
         val functionFlags = dirty and 0x70
         var msisdnCallback = composerImpl.h()
         if (functionFlags == 32 || msisdnCallback === Composer.a.b) {
            msisdnCallback = FieldChangeHandler(26, function)
            composerImpl.H(msisdnCallback)
         }
         val onMsisdnChange = msisdnCallback as Function1<*, *>
         composerImpl.Y(false)
         // The field's error comes from qq.msisdnError, and its text comes from msisdnText, which
         // is built from qq.msisdn on each run.
         TextFields.OutlinedTextFieldCore(msisdnModifier, msisdnText, "reset password via sms phone number input field", msisdnLabel, msisdnDescription, qq.msisdnError, 0, false, false,
            false, false, false, null, null, 0, null, msisdnKeyboard, null, null, null, null, onMsisdnChange, composerImpl, 805306752,
            12582912, 4062656)
         val customerNumberLabel = H58.a(R.string.reset_password_reset_with_confirmation_code_customer_number_label, composerImpl)
         val customerNumber = qq.customerNumber
         val customerNumberText = Zt(customerNumber)
         val customerNumberKeyboard = K94(0, keyboardType, 0, 123)
         val customerNumberDescription = H58.a(R.string.reset_password_reset_with_confirmation_code_customer_number_content_description,
            composerImpl)
         composerImpl.O(-511135673)
         var customerNumberCallback = composerImpl.h()
         // The customer-number callback follows the same rule as the msisdn one, so both are
         // replaced together when functionFlags is 32.
         if (functionFlags == 32 || customerNumberCallback === Composer.a.b) {
            customerNumberCallback = FieldChangeHandler(27, function)
            composerImpl.H(customerNumberCallback)
         }
         val onCustomerNumberChange = customerNumberCallback as Function1<*, *>
         composerImpl.Y(false)
         // Unlike the msisdn field, this one passes null as its modifier, and its error is
         // qq.customerNumberError.
         TextFields.OutlinedTextFieldCore(null, customerNumberText, "reset password via sms customer number input field", customerNumberLabel, customerNumberDescription, qq.customerNumberError, 0, false, false, false,
            false, false, null, null, 0, null, customerNumberKeyboard, null, null, null, null, onCustomerNumberChange, composerImpl, 805306752, 12582912,
            4062657)
         val activity: Activity = ContextUtils_androidKt.findActivity(composerImpl.Q(AndroidCompositionLocals_androidKt.b_4) as Context)
         val buttonModifier = androidx.compose.foundation.layout.g0.j(companion, 0.0f, spacing.sectionGap, 0.0f, 0.0f, 13)
         FairThemeButtons.buttonLayout(H58.a(R.string.reset_password_reset_with_confirmation_code_button_label, composerImpl),
            "reset password via sms button label", buttonModifier, null, null, null, null, false, null, 0, false,
            ActivityButtonClick(activity, function, 2), composerImpl, 48, 0, 2040)
         composerImpl.Y(true)
      }
      val scope = composerImpl.a0()
      if (scope != null) {
         scope.d = ResetPasswordRestartBlock(qq, function, i, 2)
      }
   }
}
