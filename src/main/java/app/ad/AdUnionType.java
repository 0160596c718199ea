/*
 * Ad union kinds; toLowerName gives the lower-case constant name, e.g. "ad_union_feed".
 */
package app.ad;

public enum AdUnionType {
    NO_VALUE,
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW;

    public final String toLowerName() {
        return name().toLowerCase();
    }
}
