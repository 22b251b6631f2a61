/*
 * Lets UcardRechargeOrderWeiXinPayModel travel inside an Android Parcel by subclassing it and
 * adding Parcelable. Every read, write and field copy is passed to ParcelHelper. Sending calls
 * writeToParcel, and rebuilding goes through CREATOR, whose createFromParcel hands the parcel
 * straight to the reading constructor. What ParcelHelper.writeToParcel puts in must therefore
 * match what readFromParcel takes out.
 */
package com.garlebex.qybenben.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

public class UcardRechargeOrderWeiXinPayModel$$Parcelable
    extends UcardRechargeOrderWeiXinPayModel
    implements Parcelable
{

    public UcardRechargeOrderWeiXinPayModel$$Parcelable(Parcel parcel) {
        ParcelHelper.readFromParcel(this, parcel);
    }

    /**
     * Wraps an existing plain model before sending by passing it and this new instance to
     * ParcelHelper.copyFields.
     */
    public UcardRechargeOrderWeiXinPayModel$$Parcelable(UcardRechargeOrderWeiXinPayModel ucardRechargeOrderWeiXinPayModel) {
        ParcelHelper.copyFields(ucardRechargeOrderWeiXinPayModel, this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeToParcel(this, parcel);
    }

    public final static Parcelable.Creator<UcardRechargeOrderWeiXinPayModel$$Parcelable> CREATOR = new Parcelable.Creator<UcardRechargeOrderWeiXinPayModel$$Parcelable>() {

        @Override
        public UcardRechargeOrderWeiXinPayModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UcardRechargeOrderWeiXinPayModel$$Parcelable(parcel);
        }

        @Override
        public UcardRechargeOrderWeiXinPayModel$$Parcelable[] newArray(int size) {
            // The array elements start as null.
            return new UcardRechargeOrderWeiXinPayModel$$Parcelable[size] ;
        }
    };
}
