/*
 * Stores one shipping address and its owner's details as private strings, and can be passed
 * between Android components as a Parcelable. Accessors use underscore names such as
 * getAddress_area while the fields are camelCase, so every accessor name differs from its field
 * name. writeToParcel and CREATOR move all nine fields in the same fixed order.
 */
package com.quaratra.kcube.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户收货地址
 */

public class UserAddressBean implements Parcelable {

    private String addressArea;
    private String addressDetail;
    private String addressIds;
    private String defaultType;
    private String userAddressId;
    private String userId;
    private String userName;
    private String userPhone;
    /**
     * insertTime has no getter or setter; it is assigned only when an instance is rebuilt from a
     * Parcel, and is written back out unchanged.
     */
    private String insertTime;

    /**
     * getAddress_area returns addressArea, and setAddress_area writes it; the other accessor pairs
     * map to their camelCase fields the same way.
     */
    public String getAddress_area() {
        return addressArea;
    }

    public void setAddress_area(String address_area) {
        this.addressArea = address_area;
    }

    public String getAddress_detail() {
        return addressDetail;
    }

    public void setAddress_detail(String address_detail) {
        this.addressDetail = address_detail;
    }

    public String getAddress_ids() {
        return addressIds;
    }

    public void setAddress_ids(String address_ids) {
        this.addressIds = address_ids;
    }

    /**
     * defaultType is text, so checks for the default address must compare strings.
     */
    public String getDefault_type() {
        return defaultType;
    }

    public void setDefault_type(String default_type) {
        this.defaultType = default_type;
    }

    public String getUser_address_id() {
        return userAddressId;
    }

    public void setUser_address_id(String user_address_id) {
        this.userAddressId = user_address_id;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }

    public String getUser_phone() {
        return userPhone;
    }

    public void setUser_phone(String user_phone) {
        this.userPhone = user_phone;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * The order here must match createFromParcel; writing addressIds before addressDetail, for
     * instance, would load each value into the other field on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressArea);
        dest.writeString(this.addressDetail);
        dest.writeString(this.addressIds);
        dest.writeString(this.defaultType);
        dest.writeString(this.userAddressId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.insertTime);
    }
    
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<UserAddressBean> CREATOR = new Parcelable.Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor and assigns the private fields directly,
            // which the anonymous class may do because it is nested inside UserAddressBean.
            UserAddressBean bean = new UserAddressBean();
            bean.addressArea = source.readString();
            bean.addressDetail = source.readString();
            bean.addressIds = source.readString();
            bean.defaultType = source.readString();
            bean.userAddressId = source.readString();
            bean.userId = source.readString();
            bean.userName = source.readString();
            bean.userPhone = source.readString();
            bean.insertTime = source.readString();
            return bean;
        }
        
        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
        }
    };
}
