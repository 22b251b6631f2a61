package com.garlebex.qybenben.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.parcel.helper.ParcelHelper;

/**
 * A Parcelable wrapper around MemberUcardModel; fields are moved by the helpers in ParcelHelper.
 */
public class MemberUcardModel$$Parcelable extends com.garlebex.qybenben.domain.MemberUcardModel implements android.os.Parcelable {
	/**
	 * Android uses this creator to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<MemberUcardModel$$Parcelable> CREATOR = new Parcelable.Creator<MemberUcardModel$$Parcelable>() {
		@Override
		public MemberUcardModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new MemberUcardModel$$Parcelable(parcel);
		}

		@Override
		public MemberUcardModel$$Parcelable[] newArray(int size) {
			return new MemberUcardModel$$Parcelable[size];
		}
	};

	/**
	 * Fills this object from the parcel through ParcelHelper.readFromParcel.
	 */
	public MemberUcardModel$$Parcelable(android.os.Parcel parcel) {
		ParcelHelper.readFromParcel(this, parcel);

	}

	/**
	 * Copies the given model into this wrapper through ParcelHelper.copyFields.
	 */
	public MemberUcardModel$$Parcelable(MemberUcardModel object) {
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
