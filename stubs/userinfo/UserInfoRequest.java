// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package userinfo;

import request.RequestBase;
import session.SessionHandler;

/** The request for the signed-in user's QQ profile. */
public class UserInfoRequest extends RequestBase {
    public UserInfoRequest(SessionHandler session) {
        super(session);
    }
}
