/*
 * Holds a version string and two PcaModel lists.
 */
package com.garlebex.qybenben.domain;

import com.garlebex.qybenben.domain.yuelife.PcaModel;

import java.util.ArrayList;
import java.util.List;

public class CityListModel {

    public String ver;

    /**
     * Both lists start empty, not null, so iterating them before any fill yields nothing instead
     * of throwing.
     */
    public List<PcaModel> list = new ArrayList<>();
    public List<PcaModel> hotlist = new ArrayList<>();
}
