/*
 * Parcelable record of a source and destination country pair with a rate, so it can travel in a
 * Bundle or Intent. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: id, source and destination codes, names, currency codes, then rate.
 */
package com.torritix.currencyCalculator.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FavCountry implements Parcelable {

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Creator<FavCountry> CREATOR = new Creator<FavCountry>() {
        @Override
        public FavCountry createFromParcel(Parcel in) {
            return new FavCountry(in);
        }

        @Override
        public FavCountry[] newArray(int size) {
            return new FavCountry[size];
        }
    };
    private int id;
    private String srcCode;
    private String desCode;
    private String srcName;
    private String desName;
    private String srcCurrencyCode;
    private String desCurrencyCode;
    /**
     * Kept as text rather than a number, so callers parse it themselves.
     */
    private String rate;

    /**
     * Leaves every field at its default (0 or null) so the setters can fill it.
     */
    public FavCountry() {

    }

    /**
     * Any change to field order or count here must be mirrored in writeToParcel, or values land in
     * the wrong fields.
     */
    protected FavCountry(Parcel in) {
        id = in.readInt();
        srcCode = in.readString();
        desCode = in.readString();
        srcName = in.readString();
        desName = in.readString();
        srcCurrencyCode = in.readString();
        desCurrencyCode = in.readString();
        rate = in.readString();
    }

    public String getDesCode() {
        return desCode;
    }

    public void setDesCode(String desCode) {
        this.desCode = desCode;
    }

    public String getDesCurrencyCode() {
        return desCurrencyCode;
    }

    public void setDesCurrencyCode(String desCurrencyCode) {
        this.desCurrencyCode = desCurrencyCode;
    }

    public String getDesName() {
        return desName;
    }

    public void setDesName(String desName) {
        this.desName = desName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcCurrencyCode() {
        return srcCurrencyCode;
    }

    public void setSrcCurrencyCode(String srcCurrencyCode) {
        this.srcCurrencyCode = srcCurrencyCode;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(srcCode);
        dest.writeString(desCode);
        dest.writeString(srcName);
        dest.writeString(desName);
        dest.writeString(srcCurrencyCode);
        dest.writeString(desCurrencyCode);
        dest.writeString(rate);
    }
}
