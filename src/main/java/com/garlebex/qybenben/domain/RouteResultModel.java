/*
 * Wraps a RouteLine from the Baidu map search API with a path number, a title and an optional
 * subtitle.
 */
package com.garlebex.qybenben.domain;

import com.baidu.mapapi.search.core.RouteLine;

public class RouteResultModel {

    public String pathNO;

    public String pathTitle;

    public String pathSubTitle;

    public RouteLine line;

    /**
     * Leaves pathSubTitle null, so any code that reads it must cope with objects built through
     * this form.
     */
    public RouteResultModel(String pathNO, String pathTitle, RouteLine line) {
        this.pathNO = pathNO;
        this.pathTitle = pathTitle;
        this.line = line;
    }

    public RouteResultModel(String pathNO, String pathTitle, String pathSubTitle, RouteLine line) {
        this.pathNO = pathNO;
        this.pathTitle = pathTitle;
        this.pathSubTitle = pathSubTitle;
        this.line = line;
    }
}
