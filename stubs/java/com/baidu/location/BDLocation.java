// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private int locType;
    private Address address;

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        locType = in.readInt();
        if (in.readInt() == 1) {
            address = new Address(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address;
    }

    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    public String getCountry() {
        return address == null ? null : address.country;
    }

    public String getProvince() {
        return address == null ? null : address.province;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }

    public String getDistrict() {
        return address == null ? null : address.district;
    }

    public String getTown() {
        return address == null ? null : address.town;
    }

    public String getStreet() {
        return address == null ? null : address.street;
    }

    public String getAdCode() {
        return address == null ? null : address.adcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(locType);
        dest.writeInt(address == null ? 0 : 1);
        if (address != null) {
            for (String s : new String[]{address.address, address.country, address.province, address.city,
                    address.district, address.town, address.street, address.adcode}) {
                dest.writeString(s);
            }
        }
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
