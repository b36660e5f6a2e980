/*
 * Checks a password for variety of character kinds.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidationPatterns {

   private ValidationPatterns () {
   }

   /**
    * Counts which of four groups occur in the string: digits, ASCII lowercase, ASCII uppercase,
    * and characters from the quoted special list plus space. Each group counts at most once,
    * because find runs once per matcher, and at least three groups are needed. "abc123" scores 2
    * and fails, while "Abc123" scores 3 and passes. Null or empty input fails. Letters outside A-Z
    * and a-z, such as umlauts, count only through the special list.
    */
   public static boolean containsEnoughCharacterGroups (String passwordString) {
      if (TextUtils.isEmpty(passwordString)) {
         return false;
      }
      int number_count = 0;
      int small_letters_count = 0;
      int capital_letters_count = 0;
      int special_characters_count = 0;
      // Every call compiles these patterns again. The lookaheads test for presence only and
      // consume no characters.
      Pattern specialCharactersPattern = Pattern.compile("(?=(["
            + Pattern.quote("°!\"§$%&/()=?`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'* ") + " " + "]))");
      Pattern capitalLetterPattern = Pattern.compile("(?=[A-Z])");
      Pattern smallLetterPattern = Pattern.compile("(?=[a-z])");
      Pattern numbePattern = Pattern.compile("(?=[0-9])");
      Matcher number_matcher = numbePattern.matcher(passwordString);
      Matcher small_case_matcher = smallLetterPattern.matcher(passwordString);
      Matcher capital_case_matcher = capitalLetterPattern.matcher(passwordString);
      Matcher special_case_matcher = specialCharactersPattern.matcher(passwordString);

      if (number_matcher.find()) {
         number_count = number_count + 1;
      }

      if (small_case_matcher.find()) {
         small_letters_count = small_letters_count + 1;
      }

      if (capital_case_matcher.find()) {
         capital_letters_count = capital_letters_count + 1;
      }

      if (special_case_matcher.find()) {
         special_characters_count = special_characters_count + 1;
      }

      return (number_count + small_letters_count + capital_letters_count + special_characters_count) >= 3;
   }
}
