/*
 * Rejects only input that, with whitespace removed, has the shape of an IBAN not starting with DE.
 * Empty input and text without that shape pass.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class NotAForeignIbanRule extends AnnotationRule<NotAForeignIban, String> {

  public NotAForeignIbanRule(NotAForeignIban rule) {
    super(rule);
  }

  @Override
  public boolean isValid(String value) {
    if(TextUtils.isEmpty(value)) return true;
    String trimmedValue = value.replaceAll("\\s", "");
    return trimmedValue.matches("DE.*")
        || !trimmedValue.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{9,30}");
  }
}
