/*
 * Holds a reporting token and an optional BillingProgram mode. write emits the mode's presence
 * flag and int value before the token. The constructor takes the token first, opposite to the wire
 * and field order, so neither order can be inferred from the other.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.BillingProgram;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingReportingDetails extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 17;

  /**
   * When present it must hold a BillingProgram, because write casts to that type to read its int
   * value.
   */
  public final Optional reportingMode;

  public final String reportingToken;

  public GooglePlayBillingReportingDetails(String reportingToken, Optional reportingMode) {
    this.reportingMode = reportingMode;
    this.reportingToken = reportingToken;
  }

  @Override
  public final void write(StructWriter out) {
    boolean hasReportingMode = reportingMode != null && reportingMode.isPresent();
    out.writeBoolean(hasReportingMode);
    if (reportingMode != null && reportingMode.isPresent()) {
      // Only the program's int value is written; a reader must map it back.
      out.writeInt(((BillingProgram) reportingMode.get()).value);
    }
    // The token is always written last, whether or not a mode preceded it.
    out.writeString(reportingToken);
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingReportingDetails) {
      GooglePlayBillingReportingDetails that = (GooglePlayBillingReportingDetails) other;
      if (Objects.equals(reportingMode, that.reportingMode)) {
        if (Objects.equals(reportingToken, that.reportingToken)) ret = true;
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + Objects.hashCode(reportingMode);
    // For a null mode the first term is 0, so the result equals the token's hashCode.
    result = 31 * result + Objects.hashCode(reportingToken);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "reportingMode", "reportingToken" };
    Object[] $fieldValues = { reportingMode, reportingToken };
    StringBuilder result = new StringBuilder("GooglePlayBillingReportingDetails[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
