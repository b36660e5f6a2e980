/*
 * Abstract parser base that runs the registry default setup once, when the class is initialized.
 */
package obfuscated;

public abstract class MessageBase<MessageType extends ProtoMessage> implements MessageParser<MessageType> {

  static {
    RegistryDefaults.initialize();
  }
}
