/*
 * Position holder with public fields that callers may set directly; it does not extend BaseObject.
 * The no-argument constructor leaves both doubles at 0.0 and both strings null.
 */
package com.caltaria.xfw.model;

public class PositionEntity {
    public double latitue;
    public double longitude;
    public String address;
    public String city;

    @Override
    public String toString() {
        // A null string field prints as 'null' inside the quotes.
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    public PositionEntity(double latitue, double longitude, String address, String city) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    public PositionEntity() {
    }
}
