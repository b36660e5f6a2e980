/*
 * Accepts a password only when every character comes from an allowed set and
 * ValidationPatterns.containsEnoughCharacterGroups also approves it.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

import java.util.regex.Pattern;

public class SufficientPasswordStrengthRule extends AnnotationRule<SufficientPasswordStrength, String> {
  public SufficientPasswordStrengthRule(SufficientPasswordStrength annotation) {
    super(annotation);
  }

  @Override
  public boolean isValid(String password) {
    // Password contains only allowed characters
    return Pattern.matches("^[a-zA-Z\\d\\Q°!\"§$%&/()=?`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß\'*\\E]*$", password)
     // contains enough groups of characters
        && ValidationPatterns.containsEnoughCharacterGroups(password);
  }
}
