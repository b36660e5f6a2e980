/*
 * Checks that a string, once spaces are removed, is DE followed by exactly 20 digits. It also
 * supplies input filters for an IBAN field, applied in array order: drop characters other than
 * ASCII letters, digits and spaces, limit the length to 34 without counting spaces, then convert
 * letters to upper case.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.InputFilter;
import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

import de.talvovio.meincongstar.shared.util.SpaceIgnoringLengthFilter;
import de.talvovio.meincongstar.shared.util.SuppressCharsInputFilter;

import java.util.regex.Pattern;

public class GermanIbanRule extends AnnotationRule<GermanIban, String> {
  public static final InputFilter characterFilter =
      new SuppressCharsInputFilter(
          character -> isInvalidChar(character)
      );

  public static final InputFilter lengthFilter =
      new SpaceIgnoringLengthFilter(34);

  public static final InputFilter[] filters = new InputFilter[] {
      characterFilter,
      lengthFilter,
      new InputFilter.AllCaps(),
  };

  private static Boolean isInvalidChar(Character character) {
    // Lower-case letters pass this check because the AllCaps filter upper-cases them afterwards.
    return !character.toString().matches("[a-zA-Z0-9]| ");
  }

  private static final Pattern ibanPattern = Pattern.compile("DE\\d{20}");

  public GermanIbanRule(GermanIban rule) {
    super(rule);
  }

  @Override
  public boolean isValid(String value) {
    if (TextUtils.isEmpty(value)) return false;
    // Only plain spaces are removed. Example: "DE12 3456 7890 1234 5678 90" becomes DE plus 20
    // digits and matches, while "de12..." fails because the pattern is case-sensitive.
    final String trimmedValue = value.replaceAll(" ", "");
    return ibanPattern.matcher(trimmedValue).matches();
  }
}
