// Stand-in for the Alipay SDK's pay session (renamed to biz.BizContext, not in the served jar): the context a pay
// flow runs in. No pay flow runs here.
package biz;

import android.content.Context;

public class BizContext {
    public Context context;
}
