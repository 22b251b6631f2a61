package com.garlebex.qybenben.domain.yuelife;

import com.garlebex.qybenben.network.BaseHttpResponse;

/**
 * Area entry at level 1 province, 2 city or 3 district; sorted by pinyin name.
 */
public class PcaModel extends BaseHttpResponse implements Comparable{

    /**
     * data:[{
     * ap_level(num)  区域级别 1：省 2：市 3：区
     * ap_code(string)   区域代码
     * ap_name(string)    区域名称
     * ap_parent_name(string)   父节点区域名称
     * ap_parent_code(string)  父节点区域代码
     * ap_keywords(string)   行政区拼音关键字,格式：首字母,全拼,首字拼音,如：chengdu
     * }
     */

    /**
     * ap_level  (int):区域等级  1：省 2：市 3：区
     */
    public int ap_level;

    /**
     * ap_code	(string)	区域代码
     */
    public String ap_code;

    /**
     * ap_name	(string)	区域名称
     */
    public String ap_name;

    /**
     * ap_parent_code	(string)	父节点区域代码
     */
    public String ap_parent_code;

    /**
     * ap_parent_name	(string)	父节点区域名称
     */
    public String ap_parent_name;


    /**
     * ap_keywords	(string)	行政区拼音关键字,格式：首字母,全拼,首字拼音,如：chengdu
     */
    public String ap_keywords;


    /**
     * 查询用的拼音名，用于排序
     */
    public String ap_name_py;

    /**
     * A no-arg constructor is kept for Gson alongside the convenience constructor.
     */
    public PcaModel(){}

    public PcaModel(String code,String name)
    {
        this.ap_code = code;
        this.ap_name = name;
    }

    /**
     * Uses the raw Comparable type, so comparing with a non-PcaModel throws ClassCastException,
     * and a null ap_name_py on either side throws NullPointerException; fill it in before sorting.
     */
    @Override
    public int compareTo(Object another) {
        PcaModel pcaModel = (PcaModel) another;
        return this.ap_name_py.compareTo(pcaModel.ap_name_py);
    }
}
