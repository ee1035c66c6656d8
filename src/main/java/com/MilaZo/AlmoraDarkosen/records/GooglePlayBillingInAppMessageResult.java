/*
 * Pairs an InAppMessageResultCode with an optional message and is encoded under codec id 19.
 * equals, hashCode and toString accept null in both fields. Only writeTo dereferences resultCode,
 * so a null code throws NullPointerException there.
 */
package com.MilaZo.AlmoraDarkosen.records;

import billing.InAppMessageResultCode;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingInAppMessageResult extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 19;
  
  public final InAppMessageResultCode resultCode;
  
  public final Optional<String> message;
  
  public GooglePlayBillingInAppMessageResult(InAppMessageResultCode resultCode, Optional<String> message) {
    this.resultCode = resultCode;
    this.message = message;
  }
  
  // Writes the result code, then the optional message as a presence flag and its value.
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // The code is written first and without a presence flag, so the int always comes before the
    // message's flag.
    buffer.writeInt(this.resultCode.value);
    Optional<String> optional = this.message;
    boolean present;
    // A null message Optional is encoded like an empty one: a false flag and no string.
    if (optional != null && optional.isPresent()) {
      present = true;
    } else {
      present = false;
    } 
    buffer.writeBoolean(present);
    if (optional != null && optional.isPresent()) {
      // Runs only after a true flag has been written, so the string is never written without a
      // flag before it.
      buffer.writeString(this.message.get());
    } 
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingInAppMessageResult) {
      GooglePlayBillingInAppMessageResult other = (GooglePlayBillingInAppMessageResult) object;
      return (
        Objects.equals(this.resultCode, other.resultCode) && 
        Objects.equals(this.message, other.message));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // With a null message the hash is resultCode's hash times 31, because a null field adds 0.
    return Objects.hashCode(this.resultCode) * 31 + Objects.hashCode(this.message);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[2];
    objects[0] = this.resultCode;
    objects[1] = this.message;
    // Names are paired with objects by index, giving
    // "GooglePlayBillingInAppMessageResult[resultCode=..., message=...]".
    String[] names = "resultCode;message".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingInAppMessageResult[");
    int i = 0;
    while (i < names.length) {
      stringBuilder.append(names[i]);
      stringBuilder.append("=");
      stringBuilder.append(objects[i]);
      if (i != names.length - 1)
        stringBuilder.append(", "); 
      i++;
    } 
    return stringBuilder.append("]").toString();
  }
}
