/*
 * Carries a product's detail view in one object: product fields, a parameter list, SKU and
 * equipment flags, the fields of a single comment and a collection flag. Every value is a public
 * field. Only isCollection is an int, and it is also the only field with a getter and setter.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class GoodDetailBean {

    public String productId;
    public String productName;
    public String productImg;
    /**
     * The gallery images are held as a list, separate from the single productImg string.
     */
    public List<String> productListimg;
    public String productIntro;
    public String productOriginalPrice;
    public String discountPrice;
    public String productPrice;
    public String productStock;
    public String buyButton;
    public String shareButton;
    public String url;
    public String phone;
    public List<ProductParameterBean> productParameter;

    /**
     * This is a non-static inner class, so each instance needs an enclosing GoodDetailBean and is
     * created as detail.new ProductParameterBean().
     */
    public class ProductParameterBean {
        public String name;
        public String value;
    }

    public String isSku;  //有value 有规格，否则无规格
    public String isEquipment;  //0 加购物车与购买，1 仅购买


    public String commentId;
    public String commentUserId;
    public String commentContent;
    public String time;
    public String userNickname;
    public String userHeadimg;
    /**
     * A comment's images are kept as a list, while its other comment fields are single Strings.
     */
    public List<String> commentImg;


    public int isCollection;  //1 收藏     0取消收藏

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
