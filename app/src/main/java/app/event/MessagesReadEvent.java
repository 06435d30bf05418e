/*
 * Event value carrying one message id. Equality, hashing and text form all depend on messageId
 * alone.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesReadEvent {

  public String messageId;

  public MessagesReadEvent(String messageId) {
    this.messageId = messageId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      // Two events are equal when their ids match, and a null id equals another null id.
      return (obj instanceof MessagesReadEvent) && Intrinsics.areEqual(this.messageId, ((MessagesReadEvent) obj).messageId);
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.messageId;
    if (str != null) {
      return str.hashCode();
    }
    // A null id hashes to 0, which stays consistent with equals.
    return 0;
  }

  @Override
  public String toString() {
    return new StringBuilder("MessagesReadEvent(messageId=").append(this.messageId).append(")").toString();
  }
}
