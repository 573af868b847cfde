/*
 * Describes a two-level category tree plus banners. Top-level ClassifiesBeanX entries each carry a
 * list of ClassifiesBean children. In the child type the classifies member is a String rather than
 * a list, so the nesting stops at two levels. All members are public fields with no accessors.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class ClassifyContentBean {
    public List<ClassifiesBeanX> classifies;
    public List<BannersBean> banners;

    /**
     * Top-level category. Its classifies list holds the second-level children and may be null when
     * the data gives none.
     */
    public static class ClassifiesBeanX {
        public String classifyId;
        public String classifyName;
        public String classifyParid;
        public String classifyLevel;
        public String classifySort;
        public String classifyBanner;
        public String bannerUrl;
        public String hide;
        public String insertTime;
        public String updateTime;
        public String parClassifyName;
        public String pageNum;
        public String pageSize;
        public String orderBy;
        public String groupBy;
        public String startTime;
        public String endTime;
        public String productId;
        public String classifyImg;
        public List<ClassifiesBean> classifies;

        public static class ClassifiesBean {
            public String classifyId;
            public String classifyName;
            public String classifyParid;
            public String classifyLevel;
            public String classifySort;
            public String classifyBanner;
            public String bannerUrl;
            public String hide;
            public String insertTime;
            public String updateTime;
            public String parClassifyName;
            public String pageNum;
            public String pageSize;
            public String orderBy;
            public String groupBy;
            public String startTime;
            public String endTime;
            public String productId;
            public String classifyImg;
            /**
             * Declared as a String, unlike the list of the same name one level up, so a child
             * cannot hold further children.
             */
            public String classifies;
        }
    }

    /**
     * Banner entry carrying only the link, image and product id, three of the fields that also
     * appear on each category.
     */
    public static class BannersBean {
        public String bannerUrl;
        public String classifyBanner;
        public String productId;
    }
}
