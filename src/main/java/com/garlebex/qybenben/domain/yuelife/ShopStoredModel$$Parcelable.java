/*
 * Lets a ShopStoredModel travel through an Android Parcel by subclassing it. One constructor
 * rebuilds an instance from a parcel and the other copies an existing model's fields. Reading and
 * writing are both handed to ParcelHelper, and the two must handle the fields in the same order
 * because a Parcel carries no field names.
 */
package com.garlebex.qybenben.domain.yuelife;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

public class ShopStoredModel$$Parcelable extends ShopStoredModel implements Parcelable {
  /**
   * Android finds this factory by its exact name CREATOR when it unparcels an instance.
   */
  public static final Parcelable.Creator<ShopStoredModel$$Parcelable> CREATOR = new Parcelable.Creator<ShopStoredModel$$Parcelable>() {

    public ShopStoredModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ShopStoredModel$$Parcelable(parcel);
    }

    public ShopStoredModel$$Parcelable[] newArray(int size) {
      return new ShopStoredModel$$Parcelable[size];
    }

  };

  public ShopStoredModel$$Parcelable(Parcel parcel) {
    ParcelHelper.readFromParcel(this, parcel);
  }

  public ShopStoredModel$$Parcelable(ShopStoredModel shopStoredModel) {
    ParcelHelper.copyFields(shopStoredModel, this);
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    ParcelHelper.writeToParcel(this, out);
  }

}
