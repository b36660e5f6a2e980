/*
 * Enum of four delivery channels, each bound to a lowercase string that is matched when parsing
 * and returned as its config value.
 */
package obfuscated;

import java.util.Locale;

public enum DeliveryChannel implements ConfigProvider3 {

  APP("app"),
  WEB("web"),
  EMAIL("email"),
  SMS("sms");

  @NonNullField
  private final String value;

  DeliveryChannel(String value) {
    this.value = value;
  }

  public static DeliveryChannel parseScope(FieldValue fieldValue) throws ValueParseException {
    String actual = fieldValue.asString();
      for(DeliveryChannel channel : DeliveryChannel.values()) {
         // The match ignores case, so "EMAIL" and "Email" both give EMAIL. With no match, a
         // ValueParseException is thrown.
         if(channel.value.equalsIgnoreCase(actual)) {
            return channel;
         }
      }

      throw new ValueParseException(BindingHelper.concatValue("Invalid scope: ", fieldValue), 0);
  }

  @Override
  public final FieldValue provideConfig() {
    return FieldValue.of(this.value);
  }

  @Override
  public final String toString() {
    // Lowercasing the constant name gives the same text as value for every constant here.
    return this.name().toLowerCase(Locale.ROOT);
  }
}
