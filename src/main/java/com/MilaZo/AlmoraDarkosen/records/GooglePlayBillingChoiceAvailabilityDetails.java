/*
 * Pairs a ChoiceAvailability with a boolean flag and is encoded under codec id 18 as the enum's
 * int value followed by the boolean. equals, hashCode and toString accept a null availability.
 * writeTo reads availability.value directly, so it throws NullPointerException when availability
 * is null.
 */
package com.MilaZo.AlmoraDarkosen.records;

import billing.ChoiceAvailability;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;

public final class GooglePlayBillingChoiceAvailabilityDetails extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 18;
  
  public final ChoiceAvailability availability;
  
  public final boolean available;
  
  public GooglePlayBillingChoiceAvailabilityDetails(ChoiceAvailability availability, boolean available) {
    this.availability = availability;
    this.available = available;
  }
  
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // The int comes before the boolean, so swapping these two writes changes the encoding.
    buffer.writeInt(this.availability.value);
    buffer.writeBoolean(this.available);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingChoiceAvailabilityDetails) {
      GooglePlayBillingChoiceAvailabilityDetails other = (GooglePlayBillingChoiceAvailabilityDetails) object;
      // The primitive flags are compared with == first, so the object comparison runs only when
      // the flags agree.
      boolean available = this.available, otherAvailable = other.available;
      return (available == otherAvailable && Objects.equals(this.availability, other.availability));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example, true
    // with a null availability gives 1231 * 31 + 0 = 38161.
    return (this.available ? 1231 : 1237) * 31 + Objects.hashCode(this.availability);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[2];
    objects[0] = this.availability;
    objects[1] = this.available;
    String[] names = "availability;available".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingChoiceAvailabilityDetails[");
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
