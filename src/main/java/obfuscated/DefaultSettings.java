/*
 * Builder over SettingsMessage, started from either the default instance or a given message.
 */
package obfuscated;

public final class DefaultSettings extends MessageBuilderBase implements ResourceMarker {
    private DefaultSettings() {
        super(SettingsMessage.defaultInstance());
    }

    public DefaultSettings(SettingsMessage message) {
        super(message);
    }
}
