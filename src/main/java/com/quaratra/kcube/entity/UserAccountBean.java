/*
 * Parcelable holder of a payout account and its list of withdrawal presets, so the whole bean can
 * be flattened into and rebuilt from an Android Parcel. writeToParcel writes the five strings and
 * then the typed list, and the Parcel constructor must read them in that same order, because a
 * Parcel is read back by position. The CREATOR fields let the framework rebuild both this class
 * and the nested preset class. Each preset also carries an isClicked flag that survives parceling.
 */
package com.quaratra.kcube.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The user's payout account (Alipay or bank card) with the withdrawal amount presets. */
public class UserAccountBean implements Parcelable {
    private String accountId;
    private String userName;
    private String userAccount;
    private String bank;
    private String bankOpen;

    /**
     * Public list of presets, read directly. It is parceled last, after the five strings.
     */
    public List<CashExplaninsBean> cashExplanins;

    public UserAccountBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * would shift every later value.
     */
    protected UserAccountBean(Parcel in) {
        accountId = in.readString();
        userName = in.readString();
        userAccount = in.readString();
        bank = in.readString();
        bankOpen = in.readString();
        // The nested CREATOR rebuilds each element, matching writeTypedList in writeToParcel.
        cashExplanins = in.createTypedArrayList(CashExplaninsBean.CREATOR);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankOpen() {
        return bankOpen;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(userName);
        dest.writeString(userAccount);
        dest.writeString(bank);
        dest.writeString(bankOpen);
        dest.writeTypedList(cashExplanins);
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are flattened.
        return 0;
    }

    public static final Creator<UserAccountBean> CREATOR = new Creator<UserAccountBean>() {
        @Override
        public UserAccountBean createFromParcel(Parcel in) {
            return new UserAccountBean(in);
        }

        @Override
        public UserAccountBean[] newArray(int size) {
            return new UserAccountBean[size];
        }
    };

    /** A withdrawal amount preset / explanation text. */
    public static class CashExplaninsBean implements Parcelable {
        private String systemValue;

        /**
         * Public selection flag, set through setClicked or directly. It is parceled as one byte: 1
         * for true, 0 for false.
         */
        public boolean isClicked;

        public CashExplaninsBean() {
        }

        protected CashExplaninsBean(Parcel in) {
            systemValue = in.readString();
            // Any non-zero byte reads as true, the inverse of the 1/0 written in writeToParcel.
            isClicked = in.readByte() != 0;
        }

        public String getSystemValue() {
            return systemValue;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(systemValue);
            dest.writeByte((byte) (isClicked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CashExplaninsBean> CREATOR = new Creator<CashExplaninsBean>() {
            @Override
            public CashExplaninsBean createFromParcel(Parcel in) {
                return new CashExplaninsBean(in);
            }

            @Override
            public CashExplaninsBean[] newArray(int size) {
                return new CashExplaninsBean[size];
            }
        };
    }
}
