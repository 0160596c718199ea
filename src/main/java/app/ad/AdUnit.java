/*
 * Mutable value holder for one ad unit: its id, title, description, union type, card style,
 * position and creation time, all set by one constructor.
 */
package app.ad;

public final class AdUnit {
    public CardStyle cardStyle;
    public long createTime;
    public String desc;
    public long id;
    public int position;
    public String title;
    public AdUnionType unionType;

    public AdUnit(long adUnitId, String adUnitTitle, String desc, AdUnionType unionType, CardStyle cardStyle, int position, long createTime) {
        this.id = adUnitId;
        this.title = adUnitTitle;
        this.desc = desc;
        this.unionType = unionType;
        this.cardStyle = cardStyle;
        this.position = position;
        this.createTime = createTime;
    }
}
