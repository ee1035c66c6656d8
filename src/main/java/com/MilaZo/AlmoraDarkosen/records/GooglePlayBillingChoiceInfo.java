/*
 * Carries an optional title and subtitle and is encoded under codec id 20 as two entries, each a
 * presence flag followed by its string when present. A null Optional field is written exactly like
 * an empty one: a false flag and no string. equals still tells the two apart, because
 * Objects.equals treats null and Optional.empty as different.
 */
package com.MilaZo.AlmoraDarkosen.records;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingChoiceInfo extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 20;
  
  public final Optional<String> title;
  
  public final Optional<String> subtitle;
  
  public GooglePlayBillingChoiceInfo(Optional<String> title, Optional<String> subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }
  
  // Each optional is written as a presence flag, followed by its value when present.
  @Override
  public final void writeTo(ResultBuffer buffer) {
    boolean present;
    // The field is read into a local so that the null check and the isPresent check both run on
    // the same reference.
    Optional<String> optional = this.title;
    if (optional != null && optional.isPresent()) {
      present = true;
    } else {
      present = false;
    } 
    buffer.writeBoolean(present);
    if (optional != null && optional.isPresent()) {
      // Runs only after a true flag has been written, so a string always follows a true flag and
      // never a false one.
      buffer.writeString(this.title.get());
    } 
    optional = this.subtitle;
    // The flag is reset here so the title's result does not carry over into the subtitle's flag.
    present = false;
    if (optional != null && optional.isPresent())
      present = true; 
    buffer.writeBoolean(present);
    if (optional != null && optional.isPresent()) {
      buffer.writeString(this.subtitle.get());
    } 
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingChoiceInfo) {
      GooglePlayBillingChoiceInfo other = (GooglePlayBillingChoiceInfo) object;
      return (
        Objects.equals(this.title, other.title) && 
        Objects.equals(this.subtitle, other.subtitle));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Title's hash is multiplied by 31 before subtitle's is added, so swapping the two values
    // generally changes the hash; a null field adds 0.
    return Objects.hashCode(this.title) * 31 + Objects.hashCode(this.subtitle);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[2];
    objects[0] = this.title;
    objects[1] = this.subtitle;
    // Names are paired with objects by index, so a new field needs an entry in both, in the same
    // order.
    String[] names = "title;subtitle".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingChoiceInfo[");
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
