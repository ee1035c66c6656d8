/*
 * Describes a discount as preformatted text, a numeric amount held as a double, and a currency
 * code. It is encoded under codec id 9 in that field order. equals, hashCode and toString cover
 * all three fields.
 */
package com.MilaZo.AlmoraDarkosen.records;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;

public final class GooglePlayBillingDiscountAmount extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 9;
  
  public final String formattedAmount;
  
  public final double amountMicros;
  
  public final String currencyCode;
  
  public GooglePlayBillingDiscountAmount(String formattedAmount, double amountMicros, String currencyCode) {
    this.formattedAmount = formattedAmount;
    this.amountMicros = amountMicros;
    this.currencyCode = currencyCode;
  }
  
  @Override
  public final void writeTo(ResultBuffer buffer) {
    buffer.writeString(this.formattedAmount);
    // Written between the two strings, so the wire order is string, double, string; reordering
    // these calls changes the encoding.
    buffer.writeDouble(this.amountMicros);
    buffer.writeString(this.currencyCode);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingDiscountAmount) {
      GooglePlayBillingDiscountAmount other = (GooglePlayBillingDiscountAmount) object;
      // The double is compared with == before the string comparisons, so a mismatch in amount
      // short-circuits them.
      double amount = this.amountMicros, otherAmount = other.amountMicros;
      return (
        amount == otherAmount && 
        Objects.equals(this.formattedAmount, other.formattedAmount) && 
        Objects.equals(this.currencyCode, other.currencyCode));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    long bits = Double.doubleToLongBits(this.amountMicros);
    // Folds the 64 bits of the double into an int by XORing the high half into the low half. The
    // three fields are then combined as (amountHash * 31 + formattedAmount hash) * 31 +
    // currencyCode hash. For amountMicros 0.0 the bits are 0, so the first term is 0.
    return ((int)(bits >>> 32L ^ bits) * 31 + Objects.hashCode(this.formattedAmount)) * 31 + Objects.hashCode(this.currencyCode);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[3];
    objects[0] = this.formattedAmount;
    // Boxed so the array holds a Double, which prints as, for example, "1500000.0".
    objects[1] = Double.valueOf(this.amountMicros);
    objects[2] = this.currencyCode;
    String[] names = "formattedAmount;amountMicros;currencyCode".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingDiscountAmount[");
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
