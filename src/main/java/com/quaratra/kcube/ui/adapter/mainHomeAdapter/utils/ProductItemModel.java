/*
 * Holds the display data for one product tile: a name, an image resource id, a float ratio and a
 * price string. All four are public mutable fields, and the getters and setters expose them as
 * well.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.utils;

public class ProductItemModel {
    /**
     * The constructor copies all four values straight into the fields. Price stays a String, so
     * any formatting is left to the caller.
     */
    public ProductItemModel(String goodName, int imagRes, float dimensionRatio, String price) {
        this.goodName = goodName;
        this.imagRes = imagRes;
        this.dimensionRatio = dimensionRatio;
        this.price = price;
    }

    public String goodName;
    public int imagRes;
    public float dimensionRatio;
    public String price;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getImagRes() {
        return imagRes;
    }

    public void setImagRes(int imagRes) {
        this.imagRes = imagRes;
    }

    public float getDimensionRatio() {
        return dimensionRatio;
    }

    public void setDimensionRatio(float dimensionRatio) {
        this.dimensionRatio = dimensionRatio;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
