/*
 * Models a package of user and configuration data as plain getter and setter beans: PackageBean
 * holds one UserBean and one ConfigBean, UserBean nests a WxBean profile, and ConfigBean holds a
 * list of PriceBean entries. No method validates or derives anything, so every value is exactly
 * what a caller last set, and unset fields keep Java defaults of false, 0 or null. Callers reach
 * nested data by chaining getters, so each step can return null; for example,
 * getConfig().getPrice() throws if no config was set.
 */
package com.talritor.noisereduction.bean;

import java.io.Serializable;
import java.util.List;

public class PackageBean implements Serializable {
/**
 * Both references start null until setUser or setConfig runs, and no getter substitutes an empty
 * object.
 */
private UserBean user;
private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public UserBean getUser() {
        return user;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so instances exist without a PackageBean and can be built on their own
     * and attached through setUser.
     */
    public static class UserBean {
        private String memberId;
        private String openId;
        /**
         * Read through isIsVIP and written through setIsVIP; both carry the extra Is so the
         * accessor names keep the field name after the bean prefix.
         */
        private boolean isVIP;
        private boolean needWxLogin;
        /**
         * Stored as a long while the similarly named f_t and u_t in ConfigBean are int, so values
         * beyond the int range fit only here.
         */
        private long v_t;
        private WxBean wx;

        public String getMemberId() {
            return memberId;
        }

        public String getOpenId() {
            return openId;
        }

        public long getV_t() {
            return v_t;
        }

        public WxBean getWx() {
            return wx;
        }

        public boolean isIsVIP() {
            return isVIP;
        }

        public boolean isNeedWxLogin() {
            return needWxLogin;
        }

        public void setIsVIP(boolean isVIP) {
            this.isVIP = isVIP;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNeedWxLogin(boolean needWxLogin) {
            this.needWxLogin = needWxLogin;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setV_t(long v_t) {
            this.v_t = v_t;
        }

        public void setWx(WxBean wx) {
            this.wx = wx;
        }

        /**
         * Holds profile strings plus an int sex code; the bean attaches no meaning to the sex
         * values, and its openid is separate from UserBean's openId, so setting one does not
         * change the other.
         */
        public static class WxBean {
            private String city;
            private String country;
            private String headimgurl;
            private String language;
            private String nickname;
            private String openid;
            private String province;
            private int sex;
            private String unionid;
            /**
             * Element type is a wildcard, so callers can read elements only as Object and cannot
             * add anything but null through this reference.
             */
            private List<?> privilege;

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getLanguage() {
                return language;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOpenid() {
                return openid;
            }

            public List<?> getPrivilege() {
                return privilege;
            }

            public String getProvince() {
                return province;
            }

            public int getSex() {
                return sex;
            }

            public String getUnionid() {
                return unionid;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setPrivilege(List<?> privilege) {
                this.privilege = privilege;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }
        }
    }

    /**
     * price_switch is a plain flag exposed through isPrice_switch; nothing here ties it to whether
     * price holds any entries.
     */
    public static class ConfigBean {
        private boolean price_switch;
        private int f_t;
        private int u_t;
        /**
         * Stored by reference, so setPrice does not copy and later changes to the caller's list
         * show through getPrice.
         */
        private List<PriceBean> price;

        public int getF_t() {
            return f_t;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public int getU_t() {
            return u_t;
        }

        public boolean isPrice_switch() {
            return price_switch;
        }

        public void setF_t(int f_t) {
            this.f_t = f_t;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public void setPrice_switch(boolean price_switch) {
            this.price_switch = price_switch;
        }

        public void setU_t(int u_t) {
            this.u_t = u_t;
        }

        /**
         * One priced option; sortNumber is stored but no code here sorts entries, so any ordering
         * by it is left to the caller.
         */
        public static class PriceBean {
            private int id;
            private String name;
            private int amount;
            /**
             * originalPrice and discount are floats while amount is an int; no method computes one
             * from the others, so they can disagree.
             */
            private float originalPrice;
            private float discount;
            private String appDesc;
            /**
             * Typed Object, so any value can be stored and callers must check its type before
             * casting.
             */
            private Object appleProductId;
            private int sortNumber;
            private String discountDesc;

            public int getAmount() {
                return amount;
            }

            public String getAppDesc() {
                return appDesc;
            }

            public Object getAppleProductId() {
                return appleProductId;
            }

            public float getDiscount() {
                return discount;
            }

            public String getDiscountDesc() {
                return discountDesc;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public float getOriginalPrice() {
                return originalPrice;
            }

            public int getSortNumber() {
                return sortNumber;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAppDesc(String appDesc) {
                this.appDesc = appDesc;
            }

            public void setAppleProductId(Object appleProductId) {
                this.appleProductId = appleProductId;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public void setDiscountDesc(String discountDesc) {
                this.discountDesc = discountDesc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginalPrice(float originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setSortNumber(int sortNumber) {
                this.sortNumber = sortNumber;
            }

            @Override
            public String
            toString() {
                // Prints id, name, amount, both prices, appDesc and appleProductId but omits
                // sortNumber and discountDesc; a null string prints as 'null' inside the quotes.
                return "PriceBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", amount=" + amount +
                        ", originalPrice=" + originalPrice +
                        ", discount=" + discount +
                        ", appDesc='" + appDesc + '\'' +
                        ", appleProductId=" + appleProductId +
                        '}';
            }
        }
    }
}
