/*
 * Carries one purchase and writes it field by field in a fixed order that any reader must mirror.
 * The order is: optional order id, package name, amount as a double, token, the counted product id
 * list, the raw JSON, two flags, the state's int value, quantity, profile id, the pending flag,
 * then two optional nested structs. Those nested structs go through
 * writers.RecordWriter.writeAccountIdentifiers and PendingUpdateCodec.write. All fields are final
 * and stored as passed in, and equals, hashCode and toString cover every one of the fourteen
 * fields.
 */
package com.MilaZo.AlmoraDarkosen.records;

import billing.PurchaseState;

import pending.PendingUpdateCodec;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

import java.util.List;

public final class GooglePlayBillingPurchase extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 25;

  /**
   * Null is written like Optional.empty(): only a false flag and no string.
   */
  public final Optional orderId;

  public final String packageName;

  public final double amount;

  public final String purchaseToken;

  /**
   * Holds product id strings; write casts each element to String.
   */
  public final java.util.List products;

  public final String originalJson;

  public final boolean autoRenewing;

  public final boolean acknowledged;

  /**
   * Must be non-null, since write reads its value field.
   */
  public final PurchaseState purchaseState;

  public final int quantity;

  public final String obfuscatedProfileId;

  public final boolean pending;

  public final Optional accountIdentifiers;

  public final Optional pendingPurchaseUpdate;

  public GooglePlayBillingPurchase(Optional orderId, String packageName, double amount, String purchaseToken, java.util.List products, String originalJson, boolean autoRenewing, boolean acknowledged, PurchaseState purchaseState, int quantity, String obfuscatedProfileId, boolean pending, Optional accountIdentifiers, Optional pendingPurchaseUpdate) {
    this.orderId = orderId;
    this.packageName = packageName;
    this.amount = amount;
    this.purchaseToken = purchaseToken;
    this.products = products;
    this.originalJson = originalJson;
    this.autoRenewing = autoRenewing;
    this.acknowledged = acknowledged;
    this.purchaseState = purchaseState;
    this.quantity = quantity;
    this.obfuscatedProfileId = obfuscatedProfileId;
    this.pending = pending;
    this.accountIdentifiers = accountIdentifiers;
    this.pendingPurchaseUpdate = pendingPurchaseUpdate;
  }

  @Override
  public final void write(StructWriter out) {
    boolean hasOrderId = orderId != null && orderId.isPresent();
    out.writeBoolean(hasOrderId);
    // Checked again so the string follows only when the flag just written is true.
    if (orderId != null && orderId.isPresent()) {
      out.writeString((String) orderId.get());
    }
    out.writeString(packageName);
    out.writeDouble(amount);
    out.writeString(purchaseToken);
    // An empty list writes a count of 0 and no strings after it.
    out.writeInt(products.size());
    java.util.Iterator productsIterator = products.iterator();
    while (productsIterator.hasNext()) {
      out.writeString((String) productsIterator.next());
    }
    out.writeString(originalJson);
    out.writeBoolean(autoRenewing);
    out.writeBoolean(acknowledged);
    out.writeInt(purchaseState.value);
    out.writeInt(quantity);
    out.writeString(obfuscatedProfileId);
    out.writeBoolean(pending);
    boolean hasAccountIdentifiers = accountIdentifiers != null && accountIdentifiers.isPresent();
    out.writeBoolean(hasAccountIdentifiers);
    if (accountIdentifiers != null && accountIdentifiers.isPresent()) {
      // The account identifiers are serialized by writers.RecordWriter rather than inline, so
      // their layout is defined there.
      writers.RecordWriter.writeAccountIdentifiers(out, (GooglePlayBillingAccountIdentifiers) accountIdentifiers.get());
    }
    boolean hasPendingUpdate = pendingPurchaseUpdate != null && pendingPurchaseUpdate.isPresent();
    out.writeBoolean(hasPendingUpdate);
    if (pendingPurchaseUpdate != null && pendingPurchaseUpdate.isPresent()) {
      // The pending update must be a GooglePlayBillingPendingPurchaseUpdate; its bytes come from
      // PendingUpdateCodec.write and close the record.
      PendingUpdateCodec.write(out, (GooglePlayBillingPendingPurchaseUpdate) pendingPurchaseUpdate.get());
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingPurchase) {
      GooglePlayBillingPurchase that = (GooglePlayBillingPurchase) other;
      // Primitive fields are compared before the Objects.equals calls on references; all fourteen
      // must match for true.
      if (autoRenewing == that.autoRenewing) {
        if (acknowledged == that.acknowledged) {
          if (pending == that.pending) {
            if (quantity == that.quantity) {
              if (amount == that.amount) {
                if (Objects.equals(orderId, that.orderId)) {
                  if (Objects.equals(packageName, that.packageName)) {
                    if (Objects.equals(purchaseToken, that.purchaseToken)) {
                      if (Objects.equals(products, that.products)) {
                        if (Objects.equals(originalJson, that.originalJson)) {
                          if (Objects.equals(purchaseState, that.purchaseState)) {
                            if (Objects.equals(obfuscatedProfileId, that.obfuscatedProfileId)) {
                              if (Objects.equals(accountIdentifiers, that.accountIdentifiers)) {
                                if (Objects.equals(pendingPurchaseUpdate, that.pendingPurchaseUpdate)) ret = true;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so each flag mixes in
    // as a boxed Boolean would.
    result = 31 * result + (autoRenewing ? 1231 : 1237);
    result = 31 * result + (acknowledged ? 1231 : 1237);
    result = 31 * result + (pending ? 1231 : 1237);
    result = 31 * result + quantity;
    long amountBits = Double.doubleToLongBits(amount);
    // Folds the 64 bits of amount into 32 the way Double.hashCode does; for 1.0 the bits are
    // 0x3FF0000000000000, so this term is 0x3FF00000.
    result = 31 * result + (int) (amountBits ^ amountBits >>> 32);
    result = 31 * result + Objects.hashCode(orderId);
    result = 31 * result + Objects.hashCode(packageName);
    result = 31 * result + Objects.hashCode(purchaseToken);
    result = 31 * result + Objects.hashCode(products);
    result = 31 * result + Objects.hashCode(originalJson);
    result = 31 * result + Objects.hashCode(purchaseState);
    result = 31 * result + Objects.hashCode(obfuscatedProfileId);
    result = 31 * result + Objects.hashCode(accountIdentifiers);
    result = 31 * result + Objects.hashCode(pendingPurchaseUpdate);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "orderId", "packageName", "amount", "purchaseToken", "products", "originalJson", "autoRenewing", "acknowledged", "purchaseState", "quantity", "obfuscatedProfileId", "pending", "accountIdentifiers", "pendingPurchaseUpdate" };
    // Primitive fields are boxed here so they print through the same append(Object) path as the
    // references.
    Object[] $fieldValues = { orderId, packageName, amount, purchaseToken, products, originalJson, autoRenewing, acknowledged, purchaseState, quantity, obfuscatedProfileId, pending, accountIdentifiers, pendingPurchaseUpdate };
    StringBuilder result = new StringBuilder("GooglePlayBillingPurchase[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
