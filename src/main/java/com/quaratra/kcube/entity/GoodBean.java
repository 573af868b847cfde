/*
 * Plain holder for one product's list data: twelve public String fields and no methods, so prices,
 * stock and counts stay text until a caller parses them.
 */
package com.quaratra.kcube.entity;

public class GoodBean {
    public String productId;
    public String productImg;
    public String productName;
    public String productIntro;
    public String productPrice;
    public String productOriginalPrice;
    public String productStock;
    public String productSales;
    public String cashCouponMoney;
    public String tag;
    public String discountPrice;
    public String collectionNum;

}
