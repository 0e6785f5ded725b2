/*
 * Wraps the list under the JSON key "packages" and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the list as one typed list, so the
 * two must stay symmetric.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NcellPackageData implements Parcelable {

    @SerializedName("packages")
    @Expose
    private List<NcellPackage> ncellPackage = null;

    public List<NcellPackage> getNcellPackage() {
        return ncellPackage;
    }

    public void setNcellPackage(List<NcellPackage> ncellPackage) {
        this.ncellPackage = ncellPackage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count followed by each NcellPackage through its own writeToParcel. A null list
        // is written as a -1 marker, so it survives the trip as null.
        dest.writeTypedList(ncellPackage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NcellPackageData> CREATOR = new Parcelable.Creator<NcellPackageData>() {
        @Override
        public NcellPackageData createFromParcel(Parcel in) {
            return new NcellPackageData(in);
        }

        @Override
        public NcellPackageData[] newArray(int size) {
            return new NcellPackageData[size];
        }
    };

    public NcellPackageData() {
    }

    protected NcellPackageData(Parcel in) {
        // This must mirror writeTypedList above, using NcellPackage.CREATOR to rebuild each
        // element.
        ncellPackage = in.createTypedArrayList(NcellPackage.CREATOR);
    }

}
