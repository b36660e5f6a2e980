/*
 * Builds a display name from salutation, title, first name and last name, skipping parts that are
 * null.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.Context;

import de.talvovio.meincongstar.features.main.mars.Salutation;
import de.talvovio.meincongstar.shared.database.Customer;

public class CustomerUtility {

   private CustomerUtility () {
   }

   public static String formatCustomerName (Context context, Customer customer) {
      if (customer == null) {
         // For a missing customer the caller gets null, not an empty string.
         return null;
      }
      return formatName(context, customer.getSalutation(), customer.getTitle(),
            customer.getFirstName(), customer.getLastName());
   }

   public static String formatName (Context context,
         Salutation salutation,
         String title,
         String firstName,
         String lastName) {
      // Each present part except the last name gets a trailing space. Title "Dr.", first name "A"
      // and last name "B" give "Dr. A B", while a null last name leaves a trailing space. Empty
      // strings are appended as they are.
      StringBuilder builder = new StringBuilder();
      if (salutation != null) {
         builder.append(context.getString(salutation.getNameRes()));
         builder.append(' ');
      }
      if (title != null) {
         builder.append(title);
         builder.append(' ');
      }
      if (firstName != null) {
         builder.append(firstName);
         builder.append(' ');
      }
      if (lastName != null) {
         builder.append(lastName);
      }
      return builder.toString();
   }
}
