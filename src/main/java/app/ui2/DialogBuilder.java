/*
 * Builds dialogs through a dialog factory instead of AlertDialog, behind the same builder
 * contract. The fields are untyped and change role by constructor. With the reporter and context
 * constructor, context holds the DialogParams and source the Context. The setters fill the params
 * and keep the positive, negative and cancel listeners in intent, descriptor and delegate. build
 * then hands the params to the factory. The Drawable.Callback constructor fills the same fields
 * with other objects, so the dialog setters only work after the first constructor.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.dispatch.DeleteConfirmListener;
import app.download2.DownloadEnvironment;
import app.download2.JsBridge;
import app.player.DialogCancelListener;
import com.airbnb.lottie.model.MutablePair;
import report.ErrorReporter;
import com.airbnb.lottie.utils.Logger;
import org.json.JSONObject;
import dialog.DialogBuilderApi;
import dialog.DialogHandle;
import factory.DialogFactory;
import model.DialogDescriptor;
import model.DialogParams;

import java.util.HashMap;

public final class DialogBuilder implements DialogBuilderApi {
    public final Object context;
    public Object intent;
    public Object descriptor;
    public Object owner;
    public Object source;
    public Object delegate;

    @Override
    public DialogBuilderApi setOnCancelListener(DialogCancelListener pendingResult) {
        this.delegate = pendingResult;
        return this;
    }

    /**
     * Resolves the title from a string resource through the stored Context.
     */
    @Override
    public DialogBuilderApi setTitle2(int titleId) {
        ((DialogParams) this.context).title = ((Context) this.source).getResources().getString(titleId);
        return this;
    }

    /**
     * The only constructor that prepares the dialog params; owner keeps the reporter.
     */
    public DialogBuilder(ErrorReporter fontAsset, Context ctx) {
        this.owner = fontAsset;
        this.source = ctx;
        this.context = new DialogParams(ctx);
    }

    /**
     * Sets cancelable to false and returns this.
     */
    @Override
    public DialogBuilderApi setCancelable() {
        ((DialogParams) this.context).cancelable = false;
        return this;
    }

    /**
     * Sets up image asset state: a MutablePair, two empty maps, the ".ttf" suffix and the view's
     * AssetManager. When the callback is not a View, a warning is logged and delegate stays null.
     */
    public DialogBuilder(Drawable.Callback callback) {
        this.context = new MutablePair();
        this.intent = new HashMap();
        this.descriptor = new HashMap();
        this.owner = ".ttf";
        this.source = null;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.delegate = null;
            return;
        }
        this.delegate = ((View) callback).getContext().getAssets();
    }

    @Override
    public DialogBuilderApi setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
        DialogParams dialogParams = (DialogParams) this.context;
        Resources resources = ((Context) this.source).getResources();
        dialogParams.positiveText = resources.getString(textId);
        this.intent = onClickListener;
        return this;
    }

    @Override
    public DialogBuilderApi setMessage(String text) {
        ((DialogParams) this.context).message = text;
        return this;
    }

    @Override
    public DialogBuilderApi setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
        DialogParams dialogParams = (DialogParams) this.context;
        Resources resources = ((Context) this.source).getResources();
        dialogParams.negativeText = resources.getString(textId);
        this.descriptor = onClickListener;
        return this;
    }

    /**
     * Gives the params a JsBridge tied to this builder and sets mode 3. The factory then creates
     * the Dialog, which is wrapped in a DeleteConfirmListener handle.
     */
    @Override
    public DialogHandle build() {
        DialogParams dialogParams = (DialogParams) this.context;
        dialogParams.listener = new JsBridge(this);
        int code = ErrorReporter.code;
        JSONObject config = DownloadEnvironment.defaultConfig;
        dialogParams.mode = 3;
        DialogFactory factory = DownloadEnvironment.getManager();
        Dialog dialog = factory.createDialog(new DialogDescriptor(dialogParams));
        DialogHandle holder = new DeleteConfirmListener(dialog);
        return holder;
    }

}
