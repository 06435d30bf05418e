/*
 * Enumerates five message kinds, each with a fixed string in value.
 */
package app.message.kind;

public enum MessageType2 {
  NEW_MESSAGE("newMessage"),
  ON_ATTACHMENT_UPLOADED("onAttachmentUploaded"),
  MESSAGE_RECEIVED("messageReceived"),
  ON_MESSAGE_DELETED("onMessageDeleted"),
  MESSAGE_READ("messageRead");

  public final String value;

  MessageType2(String str) {
    this.value = str;
  }
}
