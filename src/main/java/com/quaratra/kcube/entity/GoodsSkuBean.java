/*
 * Describes a product's SKU options. skuKeys lists each key with its values, and combs lists
 * combinations, each with its own skuPrice, skuNum, skuId and skuImg. All values are public
 * Strings.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class GoodsSkuBean {

    public String productId;
    public String productIdName;
    public String productIdPrice;
    public String productIdImg;
    public List<CombsBean> combs;
    public List<SkuKeysBean> skuKeys;

    /**
     * This is a static nested class, so it can be built without an outer GoodsSkuBean.
     */
    public static class CombsBean {

        public String comb;
        public String skuPrice;
        public String skuNum;
        public String skuId;
        public String skuImg;
    }

    public static class SkuKeysBean {

        public String keyName;
        public String keyId;
        public List<SkuValuesBean> skuValues;

        /**
         * Each value can carry its own image, separate from a comb's skuImg.
         */
        public static class SkuValuesBean {

            public String valueName;
            public String skuImg;
            public String valueId;
        }
    }

}
