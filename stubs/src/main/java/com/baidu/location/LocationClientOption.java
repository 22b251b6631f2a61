// Stand-in for the Baidu Location SDK (com.baidu.location): only the members this app calls.
// Coordinates are always bd09ll and each start() gives one fix, whatever coorType and scanSpan say.
package com.baidu.location;

public class LocationClientOption {

    String coorType = "bd09ll";
    boolean isNeedAddress;
    boolean openGps;
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
