package com.quaratra.kcube.entity;

import java.util.List;

/** Points-mall home data (shoppingIndex): banners, categories, labels and the fx/cg tiles. */
public class mConvertListEntity {
    public List<BannerListBean> bannerList;
    public List<ProductClassifyListBean> productClassifyList;
    public List<LabelListBean> labelList;
    public List<GoodsListBean> fxList;
    public List<GoodsListBean> cgList;

    /** A banner; toType tells where a click leads. */
    public static class BannerListBean {
        public String bannerImg;
        public String bannerUrl;
        public String toId;
        public String toType;
    }

    /** A category entrance. */
    public static class ProductClassifyListBean {
        public String classifyId;
        public String classifyName;
        public String classifyImg;
    }

    /** A label (tab) of the points-mall list. */
    public static class LabelListBean {
        public String labelId;
        public String labelTitle;
        public String labelImg;
    }

    /** A product tile of fxList/cgList. */
    public static class GoodsListBean {
        public String productId;
    }
}
