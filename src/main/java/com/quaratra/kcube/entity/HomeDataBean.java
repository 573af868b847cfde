/*
 * Bundles the home screen data: a back value, a label background image, and lists of banners,
 * labels, product classifications and goods. The three nested types are non-static inner classes,
 * so each instance needs an enclosing HomeDataBean. The goods list reuses GoodsBean, whose entries
 * report itemType 2 unless changed.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class HomeDataBean {

    public String back;
    public String labelBackgroundImage;
    public List<BannerListBean> bannerList;
    public List<LabelListBean> labelList;
    public List<ProductClassifyListBean> productClassifyList;
    public List<GoodsBean> goods;
    /**
     * This top-level productId is separate from the productId inside each ProductClassifyListBean,
     * and neither is copied to the other.
     */
    public String productId;

    /**
     * The paging and ordering fields pageNum, pageSize, groupBy and orderBy repeat as Strings in
     * all three nested classes.
     */
    public class ProductClassifyListBean {

        public String productId;
        public String classifyId;
        public String classifyName;
        public String parClassifyName;
        public String classifyBanner;
        public String classifyImg;
        public String classifySort;
        public String classifyParid;
        public String classifyLevel;
        public String hide;
        public String insertTime;
        public String updateTime;
        public String startTime;
        public String endTime;
        public String bannerUrl;
        public String pageNum;
        public String groupBy;
        public String orderBy;
        public String pageSize;
    }

    /**
     * Because this is an inner class, it is created as home.new LabelListBean(), and each instance
     * keeps a reference to its HomeDataBean.
     */
    public class LabelListBean {

        public String labelId;
        public String labelTitle;
        public String labelSort;
        public String labelImg;
        public String insertTime;
        public String updateTime;
        public String startTime;
        public String endTime;
        public String pageNum;
        public String groupBy;
        public String orderBy;
        public String pageSize;
    }

    /**
     * toType and toId are kept beside bannerUrl as text, and nothing here chooses between them.
     */
    public class BannerListBean {

        public String bannerId;
        public String bannerType;
        public String name;
        public String bannerImg;
        public String bannerBackground;
        public String toType;
        public String bannerSort;
        public String toId;
        public String insertTime;
        public String bannerUrl;
        public String startTime;
        public String endTime;
        public String pageNum;
        public String groupBy;
        public String orderBy;
        public String pageSize;
    }
}
