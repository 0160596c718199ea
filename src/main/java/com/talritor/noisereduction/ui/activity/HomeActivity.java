/*
 * Hosts the three-page home screen and starts app-wide services. initData asks ApiManager for the
 * member's VIP state unless the stored login status is "UserNotLogin", reads the channel from
 * manifest metadata, initialises the analytics and audio-editor SDKs, fills the ViewPager with
 * three fragments, and may load a banner ad. onPageSelected keeps the radio buttons in step with
 * the pager, while tab clicks go to HomeTabCheckListener and the "LOOK_AUDIO"/"LOOK_VIDEO" bus
 * events go to HomeTabObserver.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.databinding.ActivityHomeBinding;
import com.talritor.noisereduction.net.ApiManager;
import com.talritor.noisereduction.ui.fragment.MainFragment;
import com.talritor.noisereduction.ui.fragment.MinFragment;
import com.talritor.noisereduction.ui.fragment.WorkFragment;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import app.listeners.HomeActivityLauncher;
import app.listeners.HomeTabCheckListener;
import app.listeners.HomeTabObserver;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;

import kotlin.text.StringsKt;

import ad.AdLoader;

public final class HomeActivity extends BaseActivityKt<ActivityHomeBinding> implements ViewPager.OnPageChangeListener {
    /**
     * startActivity below delegates here.
     */
    public static final HomeActivityLauncher Companion = new HomeActivityLauncher();
    /**
     * List order fixes the pager positions: 0 is MainFragment, 1 WorkFragment, 2 MinFragment,
     * matching btnMain, btnTools and btnMy in onPageSelected.
     */
    public ArrayList<Fragment> fragments;
    public MainFragment mainFragment;
    public WorkFragment workFragment;
    public MinFragment minFragment;
    /**
     * Holds the time in milliseconds of the last back press that showed the exit toast. It starts
     * at 0, so the first press always shows the toast.
     */
    public long lastBackPressTime;

    public HomeActivity() {
        super();
    }

    /**
     * Returns true only for the back key, which stops the default back handling. Example: a press
     * at 10000 ms shows the toast. A press at 11500 ms gives 1500, which is not over 2000, so the
     * app exits. A press at 12500 ms instead gives 2500, which shows the toast again and resets
     * the time.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within two seconds exits the app
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f\uff01", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * A position outside 0 to 2 leaves every radio button untouched.
     */
    @Override
    public final void onPageSelected(int position) {
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    getBinding().btnMy.setChecked(true);
                }
            } else {
                getBinding().btnTools.setChecked(true);
            }
        } else {
            getBinding().btnMain.setChecked(true);
        }
    }

    @Override
    public final void initListener() {
        // One HomeTabObserver class serves both keys, told apart by the second argument, 0 or 1.
        LiveDataBus.with("LOOK_AUDIO").observe(this, new HomeTabObserver(this, 0));
        LiveDataBus.with("LOOK_VIDEO").observe(this, new HomeTabObserver(this, 1));
    }

    @Override
    public final void initData() {
        // A missing status decodes to the default "UserNotLogin", so with nothing stored no VIP
        // request is made.
        if (!"UserNotLogin".equals(PreferenceStore.decodeString("LoginSatus", "UserNotLogin"))) {
            MMKV mmkv = PreferenceStore.mmkv;
            LoginBean bean = (LoginBean) (mmkv != null ? mmkv.d() : null);
            String memberId = bean.getMemberId();
            bean.getOpenId();
            ApiManager manager = ApiManager.INSTANCE;
            manager.getVipMember(memberId).observe(this, new HomeActivity$getInitData$1());
        }
        // The literal "UMENG_CHANNEL" remains the channel when there is no metadata bundle or the
        // lookup throws.
        String channel = "UMENG_CHANNEL";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // If the bundle exists but lacks the key, get returns null and String.valueOf
                // turns it into the text "null".
                channel = String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, 1, "");
        HAEApplication.getInstance()
                .setApiKey("YOUR_HAE_API_KEY");
        mainFragment = new MainFragment();
        workFragment = new WorkFragment();
        minFragment = new MinFragment();
        fragments = new ArrayList<>();
        fragments.add(mainFragment);
        fragments.add(workFragment);
        fragments.add(minFragment);
        ViewPager viewPage = getBinding().viewPage;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter keeps this same list, so its order decides what each page shows.
        viewPage.setAdapter(new SectionsPagerAdapter(supportFragmentManager, fragments));
        getBinding().viewPage.addOnPageChangeListener(this);
        getBinding().viewPage.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every fragment alive once it has been created,
        // instead of recreating it on each tab switch.
        getBinding().viewPage.setOffscreenPageLimit(3);
        getBinding().viewPage.setPagingEnabled(false);
        MMKV mmkv = PreferenceStore.mmkv;
        boolean showAdvert = mmkv.a("showAdvert");
        // Ads are shown only to non-VIP users when enabled
        if (!StringsKt.contains(PreferenceStore.decodeString("LoginSatus", "UserNotLogin"), "UserIsVip", false) && showAdvert) {
            FrameLayout viewAd = getBinding().viewAd;
            AdLoader.loadBanner(this, this, viewAd);
        }
    }

    @Override
    public final void initView() {
        View decorView = getWindow().getDecorView();
        // Layout behind a transparent status bar with dark status bar icons
        decorView.setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        // The radio group's click handling is set here, apart from the bus observers in
        // initListener.
        getBinding().radioGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this, 0));
    }

    public static final void startActivity(Context context, String value) {
        Companion.startActivity(context, value);
    }

    /**
     * OnPageChangeListener requires this method. Scroll events are ignored, and only
     * onPageSelected affects the tabs.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Pages come straight from the given list: getCount is its size and getItem indexes into it,
     * so positions must stay below the list size.
     */
    public static final class SectionsPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public SectionsPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
