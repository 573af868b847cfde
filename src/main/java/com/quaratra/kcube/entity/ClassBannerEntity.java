package com.quaratra.kcube.entity;

/**
 * Every value is text, including ids, type and sort. The sample shows banner_url may be empty.
 */
public class ClassBannerEntity {

    /**
     * banner_id : 1
     * banner_url :
     * to_type : 1
     * to_id : 1
     * banner_img : banner_img
     * banner_background : banner_background
     * insert_time : 2018-09-09 15:29:59
     * banner_type : 1
     * banner_sort : 1
     */

    public String banner_id;
    public String banner_url;
    public String to_type;
    public String to_id;
    public String banner_img;
    public String banner_background;
    public String insert_time;
    public String banner_type;
    public String banner_sort;
}
