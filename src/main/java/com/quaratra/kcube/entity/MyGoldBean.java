/*
 * Holds a count, a number and a list of VipGiftsBean entries, each of which can be passed between
 * Android components as a Parcelable. An entry is written field by field to a Parcel, and CREATOR
 * rebuilds it through the protected Parcel constructor, which reads the same fields back in the
 * same order.
 */
package com.quaratra.kcube.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyGoldBean {

    public String count;
    public String number;

    public List<VipGiftsBean> vipGifts;

    /**
     * Despite the accessor names, these read and replace the vipGifts list reference itself; no
     * copy is made.
     */
    public List<VipGiftsBean> getNewCashCouponItem() {
        return vipGifts;
    }

    public void setNewCashCouponItem(List<VipGiftsBean> newCashCouponItem) {
        this.vipGifts = newCashCouponItem;
    }

    public static class VipGiftsBean implements Parcelable {
        public String groupBy;
        public String vipGiftTitle;
        public String insertTime;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String typeStr;
        public String userId;
        public String vipGiftId;
        public String vipGiftNum;
        public String vipGiftType;
        public String time;
        public String logisticsNum;
        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field in one place but not the other shifts every later value into the
         * wrong field.
         */
        protected VipGiftsBean(Parcel in) {
            groupBy = in.readString();
            vipGiftTitle = in.readString();
            insertTime = in.readString();
            orderBy = in.readString();
            pageNum = in.readString();
            pageSize = in.readString();
            startTime = in.readString();
            typeStr = in.readString();
            userId = in.readString();
            vipGiftId = in.readString();
            vipGiftNum = in.readString();
            vipGiftType = in.readString();
            time = in.readString();
            logisticsNum = in.readString();
        }

        /**
         * Parcel.writeString accepts null, so fields left unset come back as null after the round
         * trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(groupBy);
            dest.writeString(vipGiftTitle);
            dest.writeString(insertTime);
            dest.writeString(orderBy);
            dest.writeString(pageNum);
            dest.writeString(pageSize);
            dest.writeString(startTime);
            dest.writeString(typeStr);
            dest.writeString(userId);
            dest.writeString(vipGiftId);
            dest.writeString(vipGiftNum);
            dest.writeString(vipGiftType);
            dest.writeString(time);
            dest.writeString(logisticsNum);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild entries; newArray only
         * allocates an empty array of the given size.
         */
        public static final Creator<VipGiftsBean> CREATOR = new Creator<VipGiftsBean>() {
            @Override
            public VipGiftsBean createFromParcel(Parcel in) {
                return new VipGiftsBean(in);
            }

            @Override
            public VipGiftsBean[] newArray(int size) {
                return new VipGiftsBean[size];
            }
        };

    }
}
