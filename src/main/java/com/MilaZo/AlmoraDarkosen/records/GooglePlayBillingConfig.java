/*
 * Holds a single name string, encoded under codec id 6 as that string alone; equality, hash and
 * text form all come from that one field.
 */
package com.MilaZo.AlmoraDarkosen.records;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;

public final class GooglePlayBillingConfig extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 6;
  
  public final String name;
  
  public GooglePlayBillingConfig(String name) {
    this.name = name;
  }
  
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // No presence flag precedes the string, so the encoding is just the string; how a null name is
    // written depends on ResultBuffer.writeString.
    buffer.writeString(this.name);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingConfig)
      return Objects.equals(this.name, ((GooglePlayBillingConfig)object).name); 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // A null name hashes to 0, which agrees with equals treating two null names as equal.
    return Objects.hashCode(this.name);
  }
  
  @Override
  public final String toString() {
    // The split gives a single name, so the loop runs once and, for name "x", returns
    // "GooglePlayBillingConfig[name=x]".
    String[] names = "name".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingConfig[");
    int i = 0;
    while (i < names.length) {
      stringBuilder.append(names[i]);
      stringBuilder.append("=");
      stringBuilder.append(this.name);
      if (i != names.length - 1)
        stringBuilder.append(", "); 
      i++;
    } 
    return stringBuilder.append("]").toString();
  }
}
