/*
 * Captures QQLogin as a generic type for Gson, used when parsing user info.
 */
package app.listeners;

import com.talritor.noisereduction.bean.QQLogin;

import app.reflect.GsonTypeToken;

public final class QQLoginTypeToken extends GsonTypeToken<QQLogin> {
}
