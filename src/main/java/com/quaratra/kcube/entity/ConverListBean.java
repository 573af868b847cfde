package com.quaratra.kcube.entity;

/** Points-mall home data used by the mConverAdapter classes (banner, categories, goods tiles). */
public class ConverListBean {

    /** A banner of the points-mall home. */
    public static class BannerBean {
        private String banner_img;

        public String getBanner_img() {
            return banner_img;
        }
    }

    /** A category entry of the points-mall home. */
    public static class GoodsclassifyBean {
        private String classify_img;
        private String classify_name;

        public String getClassify_img() {
            return classify_img;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }

    /** A recommended exchange good. */
    public static class TjExGoodsBean {
        private String goods_img;
        private String goods_name;
        private String goods_price;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }

    /** An exchange good of the main list. */
    public static class ZcExGoodsBean {
        private String goods_img;
        private String goods_name;
        private String goods_price;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
