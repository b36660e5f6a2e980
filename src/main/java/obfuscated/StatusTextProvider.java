/*
 * Maps settings to order-status text for a product change; the mode picks the output. Mode 0
 * returns one description string, and any other mode returns three bullet steps built from the
 * view model's resources and successor contract.
 */
package obfuscated;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class StatusTextProvider implements Function1 {
   public final int mode;
   public final ProductChangeViewModel2 owner;

   public StatusTextProvider(ProductChangeViewModel2 owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      switch(this.mode) {
      case 0:
         SettingsState settings = (SettingsState)o;
         ProductChangeViewModel2 viewModel = this.owner;
         NullChecks.checkNotNullParameter(viewModel, "this$0");
         String msisdn;
         if (settings != null) {
            msisdn = settings.formattedMsisdn;
         } else {
            msisdn = null;
         }

         ProductsData.SuccessorContract contract = viewModel.successContract;
         String orderDate = null;
         if (contract != null) {
            orderDate = contract.orderDate;
         }

         Resources resources = viewModel.resources;
         String text;
         // Both the number and the order date are needed for the detailed text. For example, a
         // null contract or a null settings object selects the fallback string, which takes no
         // arguments.
         if (msisdn != null && orderDate != null) {
            text = resources.getString(de.talvovio.meincongstar.R.string.product_change_order_status_description_number, msisdn, orderDate);
         } else {
            text = resources.getString(de.talvovio.meincongstar.R.string.product_change_order_status_description_fallback);
         }

         return text;
      default:
         SettingsState state = (SettingsState)o;
         ProductChangeViewModel2 model = this.owner;
         String number;
         // A null settings object or a null contract leaves the number or start date null. String
         // formatting renders a null argument as the text null.
         if (state != null) {
            number = state.formattedMsisdn;
         } else {
            number = null;
         }

         ProductsData.SuccessorContract successor = model.successContract;
         String startDate;
         if (successor != null) {
            startDate = successor.startDateService;
         } else {
            startDate = null;
         }

         // The bullets are always three, in order: order confirmation with the number, the date
         // with the service start date, then termination with no argument.
         return CollectionUtils.listOf(new StatusBullets.Step2[]{new StatusBullets.Step2(model.resources.getString(de.talvovio.meincongstar.R.string.product_change_order_status_bullets_order_confirmation_description, new Object[]{number})), new StatusBullets.Step2(model.resources.getString(de.talvovio.meincongstar.R.string.product_change_order_status_bullets_date_description, new Object[]{startDate})), new StatusBullets.Step2(model.resources.getString(de.talvovio.meincongstar.R.string.product_change_order_status_bullets_termination_description))});
      }
   }
}
