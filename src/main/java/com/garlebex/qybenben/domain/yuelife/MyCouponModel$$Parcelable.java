/*
 * Makes MyCouponModel Parcelable so a coupon can move between Android components. Every read,
 * write and copy goes through ParcelHelper. CREATOR rebuilds instances by handing the parcel to
 * the reading constructor, so ParcelHelper's read order must mirror its write order.
 */
package com.garlebex.qybenben.domain.yuelife;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

public class MyCouponModel$$Parcelable
    extends MyCouponModel
    implements Parcelable
{

    public MyCouponModel$$Parcelable(Parcel parcel) {
        ParcelHelper.readFromParcel(this, parcel);
    }

    /**
     * Builds the parcelable form from a plain coupon through ParcelHelper.copyFields.
     */
    public MyCouponModel$$Parcelable(MyCouponModel myCouponModel) {
        ParcelHelper.copyFields(myCouponModel, this);
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeToParcel(this, parcel);
    }

    public final static Parcelable.Creator<MyCouponModel$$Parcelable> CREATOR = new Parcelable.Creator<MyCouponModel$$Parcelable>() {

        @Override
        public MyCouponModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MyCouponModel$$Parcelable(parcel);
        }

        @Override
        public MyCouponModel$$Parcelable[] newArray(int size) {
            return new MyCouponModel$$Parcelable[size] ;
        }
    };
}
