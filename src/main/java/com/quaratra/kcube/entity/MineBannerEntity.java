/*
 * Holds a list of banner entries plus a list of strings. The banner list and every banner field
 * are public, yet also exposed through getters and setters, so a direct field write and a setter
 * call change the same value. Each banner keeps background, image, sort, type, link, time and
 * target values as text, with no parsing or checks.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class MineBannerEntity {

    public List<BannerBean> banner;
    /**
     * strings has no accessor and is reached only as a public field.
     */
    public List<String> strings;

    /**
     * Returns the stored list itself, and the setter stores the given reference, so changes
     * through either reference are seen by the other.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Static, so it can be created without an enclosing MineBannerEntity; it matches
     * MineData.BannerBean field for field but is a separate type.
     */
    public static class BannerBean {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        public String banner_type;
        public String banner_url;
        public String insert_time;
        public String to_id;
        public String to_type;

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }


        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        /**
         * banner_sort is text, so ordering by it compares strings: "10" comes before "9" unless
         * the values are parsed first.
         */
        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        /**
         * The link is stored exactly as given, with no check of its form.
         */
        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }
}
