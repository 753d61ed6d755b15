// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
package com.baidu.location;

public final class Address {
    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;
    public final String adcode;

    public Address(String address, String country, String province, String city, String district, String town,
                   String street, String adcode) {
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.adcode = adcode;
    }
}
