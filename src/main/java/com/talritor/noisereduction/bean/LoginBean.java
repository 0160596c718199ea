/*
 * The member record is written to and read from a Parcel as one flat sequence: two strings, a
 * nullable Boolean, a long, then a presence flag for the nested WxBean and, when it is present,
 * its two strings. The class has no setters. CREATOR fills the private fields directly, which code
 * inside the class may do.
 */
package com.talritor.noisereduction.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The member the backend answers to a QQ or WeChat login; kept in MMKV as a Parcelable. */
public class LoginBean implements Parcelable {
    private String memberId;
    private String openId;
    /**
     * Boxed, so it can be null. Unboxing a null isVIP into a boolean throws NullPointerException.
     */
    private Boolean isVIP;
    private long v_t;
    private WxBean wx;

    public String getMemberId() {
        return memberId;
    }

    public String getOpenId() {
        return openId;
    }

    public Boolean isVIP() {
        return isVIP;
    }

    public long getV_t() {
        return v_t;
    }

    public WxBean getWx() {
        return wx;
    }

    /** The profile shown on the Mine tab. */
    public static class WxBean {
        private String headimgurl;
        private String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberId);
        dest.writeString(openId);
        // writeValue tags the value's type, which lets a null survive the round trip; readValue in
        // CREATOR undoes it.
        dest.writeValue(isVIP);
        dest.writeLong(v_t);
        // A 0 or 1 flag marks whether wx follows, so a null wx costs one int and comes back null.
        dest.writeInt(wx == null ? 0 : 1);
        if (wx != null) {
            dest.writeString(wx.headimgurl);
            dest.writeString(wx.nickname);
        }
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            LoginBean bean = new LoginBean();
            bean.memberId = in.readString();
            bean.openId = in.readString();
            bean.isVIP = (Boolean) in.readValue(Boolean.class.getClassLoader());
            bean.v_t = in.readLong();
            if (in.readInt() != 0) {
                bean.wx = new WxBean();
                bean.wx.headimgurl = in.readString();
                bean.wx.nickname = in.readString();
            }
            return bean;
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
