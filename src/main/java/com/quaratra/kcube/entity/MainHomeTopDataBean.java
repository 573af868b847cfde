/*
 * Models a home page response: code and msg text plus a DataBean holding lists of banners, two
 * kinds of classify entries, goods and plain strings. The nested classes are static, so each list
 * element can be created without an enclosing instance. All values, including code, prices and
 * stock, are Strings, so callers parse them before comparing or computing.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class MainHomeTopDataBean {

    public String code;
    public DataBean data;
    public String msg;

    /**
     * Each list reads null until it is filled, so check before iterating.
     */
    public static class DataBean {
        public List<BannerBean> banner;
        public List<GoodsclassifyBean> goodsclassify;
        public List<NiceclassifyBean> niceclassify;
        public List<GoodsBean> goods;
        public List<String> strings;

        /**
         * Has the same fields as MineBannerEntity.BannerBean and MineData.BannerBean, but is a
         * distinct type, so moving values between them needs a field-by-field copy.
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
        }

        public static class GoodsclassifyBean {
            public String classify_id;
            public String classify_img;
            public String classify_name;
            public String insert_time;
        }

        public static class NiceclassifyBean {
            public String insert_time;
            public String nice_color;
            public String nice_hide;
            public String nice_id;
            public String nice_img;
            public String nice_name;
            public String nice_theme;
            public String nice_sort;
        }

        public static class GoodsBean {
            public String goods_id;
            public String goods_img;
            public String goods_intro;
            public String goods_name;
            public String goods_price;
            public String goods_sales;
            public String goods_stock;
            public String hospital_name;
            /**
             * orderNumber is the only camelCase name among the underscore goods fields.
             */
            public String orderNumber;
            public String is_seckill;
        }
    }
}
