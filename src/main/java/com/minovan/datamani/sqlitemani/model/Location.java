/*
 * Plain holder for one recorded position, made of two string identifiers, a time kept as text, and
 * a latitude and longitude. Values are set either all at once through the five-argument
 * constructor or one at a time through the setters after the empty constructor.
 */
package com.minovan.datamani.sqlitemani.model;

public class Location {

    private String locLtinternalID;
    private String locObjectID;
    /**
     * Kept as a string, so no time format is checked or parsed here.
     */
    private String locNowTime;

    /**
     * Boxed Double, so a coordinate that was never set stays null rather than 0.0, and unboxing it
     * without a check throws.
     */
    private Double locLatitude;
    private Double locLongitude;

    public Location(){

    }

    public Location(String locLtinternalID, String locObjectID, String locNowTime, Double locLatitude, Double locLongitude) {
        this.locLtinternalID = locLtinternalID;
        this.locObjectID = locObjectID;
        this.locNowTime = locNowTime;
        this.locLatitude = locLatitude;
        this.locLongitude = locLongitude;
    }

    public String getLocLtinternalID() {
        return locLtinternalID;
    }

    public void setLocLtinternalID(String locLtinternalID) {
        this.locLtinternalID = locLtinternalID;
    }

    public String getLocObjectID() {
        return locObjectID;
    }

    public void setLocObjectID(String locObjectID) {
        this.locObjectID = locObjectID;
    }

    public String getLocNowTime() {
        return locNowTime;
    }

    public void setLocNowTime(String locNowTime) {
        this.locNowTime = locNowTime;
    }

    public Double getLocLatitude() {
        return locLatitude;
    }

    public void setLocLatitude(Double locLatitude) {
        this.locLatitude = locLatitude;
    }

    public Double getLocLongitude() {
        return locLongitude;
    }

    public void setLocLongitude(Double locLongitude) {
        this.locLongitude = locLongitude;
    }
}
