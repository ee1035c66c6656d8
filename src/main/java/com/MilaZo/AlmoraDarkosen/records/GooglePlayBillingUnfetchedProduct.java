package com.MilaZo.AlmoraDarkosen.records;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import unfetched.UnfetchedProductCodec;

/**
 * A product that a details query asked for and did not get, with the client's status code.
 */
public final class GooglePlayBillingUnfetchedProduct extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 11;

  public final String productId;

  public final String productType;

  public final int statusCode;

  public GooglePlayBillingUnfetchedProduct(String productId, String productType, int statusCode) {
    this.productId = productId;
    this.productType = productType;
    this.statusCode = statusCode;
  }

  @Override
  public final void write(StructWriter out) {
    // The byte layout is defined in UnfetchedProductCodec.
    UnfetchedProductCodec.writeUnfetchedProduct(out, this);
  }
}
