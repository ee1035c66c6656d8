/*
 * Holds an optional title and subtitle and is encoded under codec id 23 by delegating to
 * DiscountDisplayWriter. equals, hashCode and toString cover both fields. Because equals checks
 * for this exact class, an instance never equals a GooglePlayBillingChoiceInfo, even though the
 * fields match.
 */
package com.MilaZo.AlmoraDarkosen.records;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import writers.DiscountDisplayWriter;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingDiscountDisplayInfo extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 23;
  
  public final Optional<String> title;
  
  public final Optional<String> subtitle;
  
  public GooglePlayBillingDiscountDisplayInfo(Optional<String> title, Optional<String> subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }
  
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // All of this record's wire layout is in DiscountDisplayWriter, so a change to the fields here
    // must also be made in that writer.
    DiscountDisplayWriter.writeTo(buffer, this);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingDiscountDisplayInfo) {
      GooglePlayBillingDiscountDisplayInfo other = (GooglePlayBillingDiscountDisplayInfo) object;
      return (
        Objects.equals(this.title, other.title) && 
        Objects.equals(this.subtitle, other.subtitle));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // A null field adds 0; otherwise title's hash is multiplied by 31 before subtitle's hash is
    // added.
    return Objects.hashCode(this.title) * 31 + Objects.hashCode(this.subtitle);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[2];
    objects[0] = this.title;
    objects[1] = this.subtitle;
    // Names are paired with objects by index, so both arrays must list the fields in the same
    // order.
    String[] names = "title;subtitle".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingDiscountDisplayInfo[");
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
