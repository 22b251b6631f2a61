/*
 * Adds Parcelable to AddBankCardModel so card entry data can be put in a Parcel and rebuilt.
 * Reading, writing and copying are each one ParcelHelper call. CREATOR rebuilds through the Parcel
 * constructor, so the order in which ParcelHelper writes must match the order in which it reads.
 */
package com.garlebex.qybenben.domain.yuelife;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

public class AddBankCardModel$$Parcelable
    extends AddBankCardModel
    implements Parcelable
{

    public AddBankCardModel$$Parcelable(Parcel parcel) {
        ParcelHelper.readFromParcel(this, parcel);
    }

    /**
     * Turns a plain AddBankCardModel into a sendable one through ParcelHelper.copyFields.
     */
    public AddBankCardModel$$Parcelable(AddBankCardModel addBankCardModel) {
        ParcelHelper.copyFields(addBankCardModel, this);
    }

    /**
     * 0 means no file descriptors are carried in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeToParcel(this, parcel);
    }

    public final static Parcelable.Creator<AddBankCardModel$$Parcelable> CREATOR = new Parcelable.Creator<AddBankCardModel$$Parcelable>() {

        @Override
        public AddBankCardModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddBankCardModel$$Parcelable(parcel);
        }

        @Override
        public AddBankCardModel$$Parcelable[] newArray(int size) {
            return new AddBankCardModel$$Parcelable[size] ;
        }
    };
}
