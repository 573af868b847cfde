/*
 * One record type shared by goods, collections, orders, customised products and videos, with every
 * value except itemType held as a String. It meets ICartItem only through the itemType accessors.
 * No other method exists, so nothing checks which fields are filled for a given goodsType.
 */
package com.quaratra.kcube.entity;

public class GoodsBean implements ICartItem {

    public String collection_id;
    public String goods_id ;
    public String orderNum; //购物车数量
    public String goods_name ;
    public String goods_price ;
    public String goods_intro ;
    public String goods_sales ;
    public String goods_stock ;
    public String is_seckill ;
    public String goods_listimg ;
    public String goods_img ;
    public String goods_state ; //商品状态 0.下架 1.上架
    public String goods_original_price ;
    public String goods_details ;
    public String goods_sort;
    public String insert_time ;
    public String classify_id ;
    public String hospital_id ;
    public String collection_type ;
    public String doctor_id ;
    public String hospital_name ;
    public String orderId;   //订单id
    public String orderNumber; //订单编号
    public String orderState; //1待付款 2待发货 3待收货（已发货） 4已完成（待评价） 5已取消 6上级代付款 7团购中 8 已完成 9极速退款 10退款退货
    public String orderPayment;   //订单实付
    public String orderShouldPay; //订单应付
    public String productId;      //定制产品id
    public String productImg;     //定制产品图片
    public String  productName ;  //定制商品名称
    public String productNum;     //定制商品数量

    /**
     * shopId and shop_id are separate fields, as are orderNumber and order_number. Setting one
     * never updates the other, so readers must use whichever one was filled.
     */
    public String shopId;
    public String shop_id;
    public String order_number;

    public String video_name;
    public String video_img;
    public String video_id;
    public String video_url;
    public String goodsType; //商品类型 1.普通商品   2.视频商品   3.定制 4.扫码买药
    /**
     * Every new instance reports 2 from getItemType until setItemType assigns another value.
     */
    public int itemType = 2;


    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        // The value is stored as given, with no range check.
        this.itemType = itemType;
    }
}
