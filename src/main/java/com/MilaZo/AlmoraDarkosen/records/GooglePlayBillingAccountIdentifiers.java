/*
 * Holds an optional account id and profile id and is encoded under codec id 14. Both fields are
 * final, and equals, hashCode and toString each work on the two fields in declaration order.
 * Writing to the buffer is handed off to a shared writer, so the wire layout is not defined in
 * this class.
 */
package com.MilaZo.AlmoraDarkosen.records;

import structs.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingAccountIdentifiers extends StructBase implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 14;
  
  public final Optional<String> accountId;
  
  public final Optional<String> profileId;
  
  public GooglePlayBillingAccountIdentifiers(Optional<String> accountId, Optional<String> profileId) {
    this.accountId = accountId;
    this.profileId = profileId;
  }
  
  @Override
  public final void writeTo(ResultBuffer buffer) {
    // Only delegates, so the field order and flag layout on the wire come from
    // RecordWriter.writeAccountIdentifiers, not from this class.
    writers.RecordWriter.writeAccountIdentifiers(buffer, this);
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object instanceof GooglePlayBillingAccountIdentifiers) {
      GooglePlayBillingAccountIdentifiers other = (GooglePlayBillingAccountIdentifiers) object;
      return (
        Objects.equals(this.accountId, other.accountId) && 
        Objects.equals(this.profileId, other.profileId));
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // A null field contributes 0, so the hash is 0 when both are null; otherwise it is accountId's
    // hash times 31 plus profileId's hash.
    return Objects.hashCode(this.accountId) * 31 + Objects.hashCode(this.profileId);
  }
  
  @Override
  public final String toString() {
    Object[] objects = new Object[2];
    objects[0] = this.accountId;
    objects[1] = this.profileId;
    // Each name is paired with an entry in objects by index, so a new field needs an entry in
    // both, in the same order.
    String[] names = "accountId;profileId".split(";");
    StringBuilder stringBuilder = new StringBuilder("GooglePlayBillingAccountIdentifiers[");
    int i = 0;
    while (i < names.length) {
      stringBuilder.append(names[i]);
      stringBuilder.append("=");
      stringBuilder.append(objects[i]);
      // The separator is skipped after the last entry, so the text ends "profileId=...]" with no
      // trailing comma.
      if (i != names.length - 1)
        stringBuilder.append(", "); 
      i++;
    } 
    return stringBuilder.append("]").toString();
  }
}
