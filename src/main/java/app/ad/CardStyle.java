/*
 * Card layouts an ad unit can use, with NO_VALUE for none.
 */
package app.ad;

public enum CardStyle {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD
}
