/*
 * Reports a billing program's status together with optional choice details. It writes the status's
 * int value, a presence flag and, when the details are present, the nested details inline. The
 * nested struct is not handed to a codec; write reads its availability value and available flag
 * directly. equals and hashCode cover both fields.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.BillingProgram;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingProgramAvailabilityDetails extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 26;

  public final BillingProgram programStatus;

  /**
   * Expected to hold a GooglePlayBillingChoiceAvailabilityDetails, which write casts to; a null
   * field is written the same as an absent one.
   */
  public final Optional choiceDetails;

  public GooglePlayBillingProgramAvailabilityDetails(BillingProgram programStatus, Optional choiceDetails) {
    this.programStatus = programStatus;
    this.choiceDetails = choiceDetails;
  }

  @Override
  public final void write(StructWriter out) {
    out.writeInt(programStatus.value);
    boolean hasChoiceDetails = choiceDetails != null && choiceDetails.isPresent();
    out.writeBoolean(hasChoiceDetails);
    if (choiceDetails != null && choiceDetails.isPresent()) {
      GooglePlayBillingChoiceAvailabilityDetails details = (GooglePlayBillingChoiceAvailabilityDetails) choiceDetails.get();
      // The nested struct adds exactly an int and then a boolean, in this order, and a reader must
      // consume both only when the preceding flag was true.
      out.writeInt(details.availability.value);
      out.writeBoolean(details.available);
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingProgramAvailabilityDetails) {
      GooglePlayBillingProgramAvailabilityDetails that = (GooglePlayBillingProgramAvailabilityDetails) other;
      if (Objects.equals(programStatus, that.programStatus)) {
        if (Objects.equals(choiceDetails, that.choiceDetails)) ret = true;
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + Objects.hashCode(programStatus);
    // With a null programStatus and an empty choiceDetails, both terms are 0 (Optional.empty()
    // hashes to 0), giving 0.
    result = 31 * result + Objects.hashCode(choiceDetails);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "programStatus", "choiceDetails" };
    Object[] $fieldValues = { programStatus, choiceDetails };
    StringBuilder result = new StringBuilder("GooglePlayBillingProgramAvailabilityDetails[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
