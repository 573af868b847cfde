/*
 * A location with latitude, longitude and city name; the coordinates are primitive doubles, so an
 * unset value reads as 0.0, not null.
 */
package com.quaratra.kcube.entity;

/** The user's location (genericClass/location). */
public class LocitionBean {
    private double latitude;
    private double longitude;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
