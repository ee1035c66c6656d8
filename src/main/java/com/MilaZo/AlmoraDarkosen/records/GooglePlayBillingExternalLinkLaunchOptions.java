/*
 * Wraps a single BillingProgram and is encoded under codec id 21 as the program's int value;
 * equality and text form come from that one field.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.BillingProgram;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;

public final class GooglePlayBillingExternalLinkLaunchOptions extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 21;
  
  public final BillingProgram billingProgram;
  
  public GooglePlayBillingExternalLinkLaunchOptions(BillingProgram billingProgram) {
    this.billingProgram = billingProgram;
  }
  
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // Throws NullPointerException when billingProgram is null. Only the int value is written, so
    // renumbering BillingProgram values changes the encoding.
    buffer.writeInt(this.billingProgram.value);
  }
  
  @Override
  public final boolean equals(Object object) {
    // The instanceof check is also false for null, so equals(null) returns false without reading
    // billingProgram.
    if (object instanceof GooglePlayBillingExternalLinkLaunchOptions)
      return Objects.equals(this.billingProgram, ((GooglePlayBillingExternalLinkLaunchOptions)object).billingProgram); 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // The hash is billingProgram's own hash, or 0 when null.
    return Objects.hashCode(this.billingProgram);
  }
  
  @Override
  public final String toString() {
    Object[] values = new Object[1];
    values[0] = this.billingProgram;
    // Splitting a single name gives a one-element array, so the loop runs once and no separator is
    // ever appended.
    String[] names = "billingProgram".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingExternalLinkLaunchOptions[");
    int i = 0;
    while (i < names.length) {
      stringBuilder.append(names[i]);
      stringBuilder.append("=");
      stringBuilder.append(values[i]);
      if (i != names.length - 1)
        stringBuilder.append(", "); 
      i++;
    } 
    return stringBuilder.append("]").toString();
  }
}
