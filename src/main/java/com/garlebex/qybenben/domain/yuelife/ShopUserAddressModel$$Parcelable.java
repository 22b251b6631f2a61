/*
 * Subclasses ShopUserAddressModel so it can be passed through an Android Parcel. The parcel
 * constructor, which CREATOR calls, fills the new instance from the parcel, and the copy
 * constructor takes a plain model's fields. ParcelHelper does all field reading, copying and
 * writing, so its read order must match its write order.
 */
package com.garlebex.qybenben.domain.yuelife;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

public class ShopUserAddressModel$$Parcelable extends ShopUserAddressModel implements Parcelable {
  public static final Parcelable.Creator<ShopUserAddressModel$$Parcelable> CREATOR = new Parcelable.Creator<ShopUserAddressModel$$Parcelable>() {

    public ShopUserAddressModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ShopUserAddressModel$$Parcelable(parcel);
    }

    public ShopUserAddressModel$$Parcelable[] newArray(int size) {
      return new ShopUserAddressModel$$Parcelable[size];
    }

  };

  public ShopUserAddressModel$$Parcelable(Parcel parcel) {
    ParcelHelper.readFromParcel(this, parcel);
  }

  public ShopUserAddressModel$$Parcelable(ShopUserAddressModel shopUserAddressModel) {
    ParcelHelper.copyFields(shopUserAddressModel, this);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags is not passed on, so the helper writes the same way whatever flags the caller gives.
   */
  public void writeToParcel(Parcel out, int flags) {
    ParcelHelper.writeToParcel(this, out);
  }

}
