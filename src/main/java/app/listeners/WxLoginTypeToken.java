/*
 * Same QQLogin type token, used when QQAuthCallback parses the login reply.
 */
package app.listeners;

import com.talritor.noisereduction.bean.QQLogin;

import app.reflect.GsonTypeToken;

public final class WxLoginTypeToken extends GsonTypeToken<QQLogin> {
}
