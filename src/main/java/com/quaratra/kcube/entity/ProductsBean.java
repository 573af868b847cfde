/*
 * Holds one product's id, image, text, prices, sales, stock, tag and coupon values, all as public
 * Strings that callers parse before comparing.
 */
package com.quaratra.kcube.entity;

public class ProductsBean {

    public String productId;
    public String productImg;
    public String productIntro;
    public String productName;
    public String productPrice;
    public String productOriginalPrice;
    public String productSales;
    public String productStock;
    public String tag;
    public String discountPrice;
    public String cashCouponMoney ;
    public String collectionNum;
}
