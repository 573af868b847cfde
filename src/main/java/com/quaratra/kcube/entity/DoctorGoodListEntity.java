package com.quaratra.kcube.entity;

/** A hospital good offered by a doctor (getDoctorGoods list item). */
public class DoctorGoodListEntity {
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }
}
