package com.garlebex.qybenben.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

/**
 * A Parcelable wrapper for the recharge order info; fields are moved by ParcelHelper.
 */
public class UCcardRechargeOrderInfoModel$$Parcelable extends com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel implements android.os.Parcelable {
	/**
	 * Android uses this creator to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<UCcardRechargeOrderInfoModel$$Parcelable> CREATOR = new Parcelable.Creator<UCcardRechargeOrderInfoModel$$Parcelable>() {
		@Override
		public UCcardRechargeOrderInfoModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new UCcardRechargeOrderInfoModel$$Parcelable(parcel);
		}

		@Override
		public UCcardRechargeOrderInfoModel$$Parcelable[] newArray(int size) {
			return new UCcardRechargeOrderInfoModel$$Parcelable[size];
		}
	};

	/**
	 * Reads fields from the parcel through ParcelHelper.readFromParcel.
	 */
	public UCcardRechargeOrderInfoModel$$Parcelable(android.os.Parcel parcel) {
		ParcelHelper.readFromParcel(this, parcel);

	}

	/**
	 * Copies an existing model into this wrapper through ParcelHelper.copyFields.
	 */
	public UCcardRechargeOrderInfoModel$$Parcelable(UCcardRechargeOrderInfoModel object) {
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
