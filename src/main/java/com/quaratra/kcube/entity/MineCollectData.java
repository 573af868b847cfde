package com.quaratra.kcube.entity;

/** The user's collected products (MineCollectionAdapter). */
public class MineCollectData {

    /** One collected product. */
    public static class DataInfoBean {
        public String productImg;
        public String productName;
        public String productPrice;
    }
}
