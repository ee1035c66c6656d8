/*
 * Holds a list of in-app message categories, encoded under codec id 4 as a count followed by each
 * category's int value. equals and hashCode hand off to the list, so they depend on element order.
 * Both throw NullPointerException when messageCategories is null.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.InAppMessageCategory;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import java.util.ArrayList;

public final class GooglePlayBillingInAppMessageOptions extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 4;
  
  /**
   * The constructor stores the given list without copying it, so later changes made through the
   * caller's reference show up in writes, equality and hashing.
   */
  public final ArrayList<InAppMessageCategory> messageCategories;
  
  public GooglePlayBillingInAppMessageOptions(ArrayList<InAppMessageCategory> messageCategories) {
    this.messageCategories = messageCategories;
  }
  
  // Writes the element count, then each category's value.
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // For example, a two-element list [A, B] is written as 2, A.value, B.value, and an empty list
    // writes just 0.
    buffer.writeInt(this.messageCategories.size());
    for (InAppMessageCategory inAppMessageCategory : this.messageCategories) {
      buffer.writeInt(inAppMessageCategory.value);
    } 
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingInAppMessageOptions)
      return this.messageCategories.equals(((GooglePlayBillingInAppMessageOptions)object).messageCategories); 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // The list's hash depends on element order, which keeps it consistent with equals.
    return this.messageCategories.hashCode();
  }
  
  @Override
  public final String toString() {
    Object[] values = new Object[1];
    values[0] = this.messageCategories;
    String[] names = "messageCategories".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingInAppMessageOptions[");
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
