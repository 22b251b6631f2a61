/*
 * Gives BankCardModel a Parcelable form, so a card row can be placed in a Parcel. ParcelHelper
 * does the reading, writing and field copying. Android calls CREATOR, which reads back through the
 * Parcel constructor. The write and read calls must therefore use the same field order.
 */
package com.garlebex.qybenben.domain.yuelife;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

public class BankCardModel$$Parcelable
    extends BankCardModel
    implements Parcelable
{

    public BankCardModel$$Parcelable(Parcel parcel) {
        ParcelHelper.readFromParcel(this, parcel);
    }

    /**
     * Wraps an existing card model through ParcelHelper.copyFields.
     */
    public BankCardModel$$Parcelable(BankCardModel bankCardModel) {
        ParcelHelper.copyFields(bankCardModel, this);
    }

    /**
     * No file descriptors are written, hence 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeToParcel(this, parcel);
    }

    public final static Parcelable.Creator<BankCardModel$$Parcelable> CREATOR = new Parcelable.Creator<BankCardModel$$Parcelable>() {

        @Override
        public BankCardModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BankCardModel$$Parcelable(parcel);
        }

        @Override
        public BankCardModel$$Parcelable[] newArray(int size) {
            return new BankCardModel$$Parcelable[size] ;
        }
    };
}
