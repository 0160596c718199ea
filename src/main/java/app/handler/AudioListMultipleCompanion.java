package app.handler;

/**
 * What the payment web window (com.alipay.sdk.m.x.e_2) holds as its listener: the window stack
 * d_2 that owns it, which ClickDispatcher calls back on the back and refresh buttons.
 */
public interface AudioListMultipleCompanion {
}
