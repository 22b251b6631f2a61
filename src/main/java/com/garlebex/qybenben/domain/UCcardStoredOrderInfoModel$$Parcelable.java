package com.garlebex.qybenben.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

/**
 * A Parcelable wrapper for the stored order info; fields are moved by ParcelHelper.
 */
public class UCcardStoredOrderInfoModel$$Parcelable extends com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel implements android.os.Parcelable {
	/**
	 * Android uses this creator to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<UCcardStoredOrderInfoModel$$Parcelable> CREATOR = new Parcelable.Creator<UCcardStoredOrderInfoModel$$Parcelable>() {
		@Override
		public UCcardStoredOrderInfoModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new UCcardStoredOrderInfoModel$$Parcelable(parcel);
		}

		@Override
		public UCcardStoredOrderInfoModel$$Parcelable[] newArray(int size) {
			return new UCcardStoredOrderInfoModel$$Parcelable[size];
		}
	};

	/**
	 * Reads fields from the parcel through ParcelHelper.readFromParcel.
	 */
	public UCcardStoredOrderInfoModel$$Parcelable(android.os.Parcel parcel) {
		ParcelHelper.readFromParcel(this, parcel);

	}

	/**
	 * Copies an existing model into this wrapper through ParcelHelper.copyFields.
	 */
	public UCcardStoredOrderInfoModel$$Parcelable(UCcardStoredOrderInfoModel object) {
		ParcelHelper.copyFields(object, this);

	}

	@Override
	public int describeContents() {
		// Returns 0, so no special contents are flagged.
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		// Uses the same helper class as the parcel constructor, so the write and read stay paired.
		ParcelHelper.writeToParcel(this, parcel);
	}
}
