/*
 * Holds three optional fields: a personalization flag, an account id and a profile id. It is
 * encoded under codec id 3 as three entries in that order, each a presence flag followed by its
 * value when present. The first value is written as a boolean and the other two as strings.
 * equals, hashCode and toString cover the fields in the same order.
 */
package com.MilaZo.AlmoraDarkosen.records;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingFlowOptions extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 3;
  
  public final Optional<Boolean> personalized;
  
  public final Optional<String> accountId;
  
  public final Optional<String> profileId;
  
  public GooglePlayBillingFlowOptions(Optional<Boolean> personalized, Optional<String> accountId, Optional<String> profileId) {
    this.personalized = personalized;
    this.accountId = accountId;
    this.profileId = profileId;
  }
  
  // Each optional is written as a presence flag, followed by its value when present.
  @Override
  public final void writeTo(ResultBuffer buffer) {
    boolean present;
    // A null Optional is handled like an empty one here: the flag is false and no value follows.
    Optional<Boolean> optional = this.personalized;
    if (optional != null && optional.isPresent()) {
      present = true;
    } else {
      present = false;
    } 
    buffer.writeBoolean(present);
    if (optional != null && optional.isPresent()) {
      // The Boolean from get() is unboxed for writeBoolean; the presence check above ensures there
      // is a value.
      buffer.writeBoolean(this.personalized.get());
    } 
    Optional<String> stringOptional = this.accountId;
    // Computes the same flag as the if/else forms used for the other two fields, written as a
    // single expression.
    present = stringOptional != null && stringOptional.isPresent();
    buffer.writeBoolean(present);
    if (stringOptional != null && stringOptional.isPresent()) {
      buffer.writeString(this.accountId.get());
    } 
    stringOptional = this.profileId;
    // Reset so the profile flag reflects only profileId, not the value left over from accountId.
    present = false;
    if (stringOptional != null && stringOptional.isPresent())
      present = true; 
    buffer.writeBoolean(present);
    if (stringOptional != null && stringOptional.isPresent()) {
      buffer.writeString(this.profileId.get());
    } 
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingFlowOptions) {
      GooglePlayBillingFlowOptions other = (GooglePlayBillingFlowOptions) object;
      return (
        Objects.equals(this.personalized, other.personalized) && 
        Objects.equals(this.accountId, other.accountId) && 
        Objects.equals(this.profileId, other.profileId));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Combines left to right with multiplier 31: (personalized * 31 + accountId) * 31 + profileId.
    // A null field hashes to 0, so three null fields give 0.
    return (Objects.hashCode(this.personalized) * 31 + Objects.hashCode(this.accountId)) * 31 + Objects.hashCode(this.profileId);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[3];
    objects[0] = this.personalized;
    objects[1] = this.accountId;
    objects[2] = this.profileId;
    // Names are paired with objects by index, so this string and the array must both follow the
    // field order.
    String[] names = "personalized;accountId;profileId".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingFlowOptions[");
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
