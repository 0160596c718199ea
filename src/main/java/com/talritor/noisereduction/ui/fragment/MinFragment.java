/*
 * Fills the profile screen from stored preferences. onViewCreated shows the online-service rows
 * when a stored flag is set, gives each row a MinClickListener with its own index and draws the
 * user header through refreshUserInfo. It then subscribes to the "LoginSuccess", "LoginOut" and
 * "PaySuccess" channels, with this fragment as the lifecycle owner. refreshUserInfo reads the
 * stored login status and picks one of three headers: VIP, logged in or not logged in. Each header
 * loads the avatar through Glide with a circle crop. Two MinDialogFactory-backed values are held
 * as Kotlin lazies, so each is built only when first read.
 */
package com.talritor.noisereduction.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingFragment;
import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.databinding.MyLayoutBinding;
import com.tencent.mmkv.MMKV;

import app.dialog.click.MinFragmentContract;
import app.listeners.LiveDataObserverWrapper;
import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import app.ui.listeners.CustomerServiceClickListener;
import app.ui.listeners.MinClickListener;
import app.ui.listeners.MinDialogFactory;
import app.ui.listeners.MinResultCallback;

import kotlin.LazyKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Lazy;

/**
 * 我的页面
 */
public final class MinFragment extends BaseBindingFragment<MyLayoutBinding> implements MinFragmentContract {
    public static final int INITIAL_FLAG = 0;
    public final Lazy lazyPrimary;
    public final Lazy lazySecondary;

    public MinFragment() {
        // LazyKt.lazy defers building the value until its first read, and guards that first build
        // with a lock by default; the two factories differ only in the index passed, 1 versus 0.
        lazyPrimary = LazyKt.lazy(new MinDialogFactory(this, 1));
        lazySecondary = LazyKt.lazy(new MinDialogFactory(this, 0));

        new ArrayList();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MMKV store = PreferenceStore.store;
        // The two service views are only ever switched to VISIBLE here; when the flag is false
        // they keep whatever visibility the layout gives them.
        if (store.a("Online_Service")) {
            ((MyLayoutBinding) getBinding()).view02.setVisibility(View.VISIBLE);
            ((MyLayoutBinding) getBinding()).viewZxkf.setVisibility(View.VISIBLE);
        }
        ((MyLayoutBinding) getBinding()).viewZxkf.setOnClickListener(new CustomerServiceClickListener());

        ((MyLayoutBinding) getBinding()).viewFeedback.setOnClickListener(new MinClickListener(this, 5));
        ((MyLayoutBinding) getBinding()).viewPolicy.setOnClickListener(new MinClickListener(this, 6));
        ((MyLayoutBinding) getBinding()).viewProtocol.setOnClickListener(new MinClickListener(this, 7));
        ((MyLayoutBinding) getBinding()).viewWt.setOnClickListener(new MinClickListener(this, 8));
        ((MyLayoutBinding) getBinding()).viewSet.setOnClickListener(new MinClickListener(this, 9));
        ((MyLayoutBinding) getBinding()).viewSq.setOnClickListener(new MinClickListener(this, 10));
        ((MyLayoutBinding) getBinding()).viewQq.setOnClickListener(new MinClickListener(this, 11));
        ((MyLayoutBinding) getBinding()).viewFavorableComment.setOnClickListener(new MinClickListener(this, 12));
        ((MyLayoutBinding) getBinding()).viewPersonIm.setOnClickListener(new MinClickListener(this, 13));
        ((MyLayoutBinding) getBinding()).viewName.setOnClickListener(new MinClickListener(this, 1));
        ((MyLayoutBinding) getBinding()).llVip.setOnClickListener(new MinClickListener(this, 2));
        ((MyLayoutBinding) getBinding()).viewLogout.setOnClickListener(new MinClickListener(this, 3));
        ((MyLayoutBinding) getBinding()).viewLogoff.setOnClickListener(new MinClickListener(this, 4));

        // The header is drawn from stored state before any channel subscription, so the screen is
        // correct even if no event ever arrives.
        refreshUserInfo();
        // Each subscription wraps a MinResultCallback with a distinct index (0, 1, 2), so one
        // callback class can tell the login, logout and payment events apart; passing this
        // fragment as owner ties them to its lifecycle.
        LiveDataBus.channel("LoginSuccess").observeSticky(this, new LiveDataObserverWrapper(11, new MinResultCallback(this, 0)));
        LiveDataBus.channel("LoginOut").observeSticky(this, new LiveDataObserverWrapper(11, new MinResultCallback(this, 1)));
        LiveDataBus.channel("PaySuccess").observeSticky(this, new LiveDataObserverWrapper(11, new MinResultCallback(this, 2)));

        ((MyLayoutBinding) getBinding()).viewFenx.setOnClickListener(new MinClickListener(this, 0));
    }

    public final void refreshUserInfo() {
        // The key is spelled "LoginSatus" and must match wherever the status is written; a missing
        // value falls back to "UserNotLogin", so a fresh install shows the login prompt.
        String loginStatus = String.valueOf(PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"));
        // Switching on hashCode picks a case quickly, and the equals check inside each case
        // confirms the exact string, because different strings can share a hash. Any status
        // outside the three known strings reaches default and leaves every header view unchanged.
        switch (loginStatus.hashCode()) {
            case -1971837592:
                if (loginStatus.equals("UserIsVip")) {
                    // The stored object is cast to LoginBean and getWx() is dereferenced without a
                    // check, so the VIP state requires a saved bean with its wx part filled. A
                    // null nickname is shown as "未知名称".
                    LoginBean bean = (LoginBean) PreferenceStore.store.d();
                    Glide.with(this).load(bean.getWx().getHeadimgurl()).error(R.mipmap.person_src).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((MyLayoutBinding) getBinding()).viewPersonIm);
                    ((MyLayoutBinding) getBinding()).viewName.setText(bean.getWx().getNickname() != null ? bean.getWx().getNickname() : "未知名称");
                    TextView viewTime = ((MyLayoutBinding) getBinding()).viewTime;

                    String vipTimeText = PreferenceStore.getStringOrDefault("TAG_VIP_TIME", "0");

                    // The stored expiry is parsed as epoch milliseconds. The default "0" yields
                    // the epoch start, and a non-numeric string would throw NumberFormatException
                    // here.
                    Long vipTime = Long.valueOf(vipTimeText);

                    long zhe = vipTime.longValue();
                    Date date = new Date(zhe);
                    // For example, a stored value of "86400000" is one day after the epoch and
                    // prints as that day in yyyy.MM.dd, in the device's time zone.
                    viewTime.setText("VIP到期时间:" + new SimpleDateFormat("yyyy.MM.dd").format(date));
                    ((MyLayoutBinding) getBinding()).viewSet.setVisibility(View.VISIBLE);
                    ((MyLayoutBinding) getBinding()).btnVip.setText("提前续费");
                    return;
                }
                // Reached only when the hash matches but the string differs; it returns without
                // touching the views.
                return;
            case -864410124:
                if (loginStatus.equals("UserIsLogin")) {
                    // This branch reads the same stored bean as the VIP branch and needs its wx
                    // part in the same way, but it shows a promotion line instead of an expiry
                    // date.
                    LoginBean bean2 = (LoginBean) PreferenceStore.store.d();
                    Glide.with(this).load(bean2.getWx().getHeadimgurl()).error(R.mipmap.person_src).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((MyLayoutBinding) getBinding()).viewPersonIm);
                    ((MyLayoutBinding) getBinding()).viewName.setText(bean2.getWx().getNickname() != null ? bean2.getWx().getNickname() : "未知名称");
                    ((MyLayoutBinding) getBinding()).viewTime.setText("开通VIP尊享所有特权！");
                    ((MyLayoutBinding) getBinding()).viewSet.setVisibility(View.VISIBLE);
                    ((MyLayoutBinding) getBinding()).btnVip.setText("立即开通");
                    return;
                }
                return;
            case 955238753:
                if (loginStatus.equals("UserNotLogin")) {
                    // Without a login, the bundled placeholder image is loaded directly and no
                    // stored bean is read.
                    Glide.with(this).load(R.mipmap.person_src).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((MyLayoutBinding) getBinding()).viewPersonIm);
                    ((MyLayoutBinding) getBinding()).viewName.setText("立即登录");
                    ((MyLayoutBinding) getBinding()).viewTime.setText("开通VIP尊享所有特权！");
                    ((MyLayoutBinding) getBinding()).viewSet.setVisibility(View.VISIBLE);
                    ((MyLayoutBinding) getBinding()).btnVip.setText("立即开通");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
