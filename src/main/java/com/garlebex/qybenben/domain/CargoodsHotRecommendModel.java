/*
 * Holds four public String fields, each null until assigned.
 */
package com.garlebex.qybenben.domain;

public class CargoodsHotRecommendModel {

        public String pd_id;

        public String tbk_pd_id;

        public String pd_mainImg;

        public String pd_tbklongUrl;
}
