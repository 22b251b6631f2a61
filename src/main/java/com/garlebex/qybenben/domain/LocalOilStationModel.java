/*
 * Holds one station's details as public fields.
 */
package com.garlebex.qybenben.domain;

public class LocalOilStationModel {

    public String address;

    public String area;

    public String areaname;


    public String discount;

    /**
     * A primitive double reads 0.0 when never assigned, while lat and lon below are boxed and stay
     * null.
     */
    public double distance;

    public String exhaust;

    public String fwlsmc;

    public String gastprice;

    public int id;

    public Double lat;

    public Double lon;

    public String name;

    public String position;

    public String price;

    public String state;

    public String type;

    public String brandname;

    public LocalOilStationModel() {

    }
}
