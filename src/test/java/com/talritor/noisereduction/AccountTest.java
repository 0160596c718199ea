/*
 * Drives the account screens through Robolectric as a user and the WeChat app would, then checks
 * the result in PreferenceStore and in the backend object that TestHost hands out. Every test
 * starts from setUp, which prepares the host and stores the logged-out status. Each test opens its
 * screens through open, so tearDown can destroy them afterwards. WeChat's answers arrive as
 * intents that fromWeChat builds and that go to the app's callback screens; loginWithWeChat uses
 * this to log in before the tests that need a member. Waiting is done by idle, which advances the
 * main looper while background work finishes.
 */
package com.talritor.noisereduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.databinding.ActivityComplainBinding;
import com.talritor.noisereduction.databinding.ActivityLoginBinding;
import com.talritor.noisereduction.databinding.ActivityPayVipBinding;
import com.talritor.noisereduction.databinding.ActivityPersonListBinding;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;
import com.talritor.noisereduction.server.BackendStandIn;
import com.talritor.noisereduction.ui.activity.AgreementActivity;
import com.talritor.noisereduction.ui.activity.ComplainActivity;
import com.talritor.noisereduction.ui.activity.LoginActivity;
import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.talritor.noisereduction.ui.activity.PersonListActivity;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.wxapi.WXEntryActivity;
import com.talritor.noisereduction.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.share2.PreferenceStore;
import share.QqShareClient;

/** Accounts: QQ and WeChat login, buying VIP, logging out, the complaint form. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The backend for this test, taken after TestHost.setUp; tests read its orders and complaints
     * back and mark orders paid on it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Runs first, so the backend and the status below are taken from and written to the host
        // it prepares.
        TestHost.setUp();
        backend = TestHost.backend();
        // putValue takes the value first and the key second: every test starts with LoginSatus at
        // UserNotLogin, which the later checks compare against.
        PreferenceStore.putValue("UserNotLogin", "LoginSatus");
    }

    /** Ends the screens a test opened, as the system would: their observers of the app-wide bus go with them. */
    @After
    public void tearDown() {
        // Destroys screens in the order they were opened; a screen that is already finishing still
        // goes through pause, stop and destroy.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * JUnit makes a new instance for each test method, so this list starts empty for every test;
     * open adds to it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * setup() takes the screen through create, start, resume and visible, so its views are laid
     * out for Finger; the controller is kept for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void qqLoginOnADeviceWithoutQqReachesTheNotInstalledPath() throws Exception {
        // Cleared first so that only log lines caused by these taps are counted under the onError
        // tag.
        ShadowLog.clear();
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding binding = login.getBinding();
        // viewCheck is tapped before btnQqLogin; Finger fails the test if either view is hidden,
        // has no size or is covered.
        Finger.tap(binding.viewCheck);
        Finger.tap(binding.btnQqLogin);
        // Runs the tasks the taps posted, so the QQ client's error has been logged before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("onError");
        // Expects exactly one error, whose message holds the not-installed code, and a stored
        // status that is still the logged-out value.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).msg, errors.get(0).msg.contains(String.valueOf(QqShareClient.ERROR_QQ_NOT_INSTALLED)));
        assertEquals("UserNotLogin", PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"));
    }

    @Test
    public void weChatAuthCodeLogsInWithTheMemberTheBackendMade() throws Exception {
        // The expected open id is the auth code with wx- in front, as the backend answers it.
        LoginBean bean = loginWithWeChat("code-1");
        assertEquals("wx-code-1", bean.getOpenId());
        assertEquals("wx", PreferenceStore.getString("Login_type"));
        assertEquals("UserIsLogin", PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"));
    }

    @Test
    public void buyingVipMakesAnUnpaidOrder_paidOrderMakesVip() throws Exception {
        loginWithWeChat("code-2");
        // Registers a package named com.tencent.mm with the shadow package manager, so the pay
        // screen finds WeChat installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        PayVipActivity pay = open(PayVipActivity.class, null);
        // Waits until the price adapter exists and has at least one row, so the taps below act on
        // a loaded screen.
        idle(() -> pay.getPriceAdapter() != null && pay.getPriceAdapter().getItemCount() > 0);
        ActivityPayVipBinding binding = pay.getBinding();
        Finger.tap(binding.viewWx);
        Finger.tap(binding.viewSure);
        // The order answer reached the screen (its order number is what queryOrder later asks about).
        idle(() -> !pay.orderNo.isEmpty());
        // One confirm made exactly one order on the backend; its number is the one marked paid
        // below.
        List<String> orders = backend.orderNumbers();
        assertEquals(1, orders.size());
        // WeChat's success answer alone makes no VIP: the backend still holds the order unpaid.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp));
        // Gives the app 3 s to make the member VIP from the success answer alone; the assertion
        // below checks that it did not.
        TestHost.idleUntil(() -> "UserIsVip".equals(PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")), 3000);
        assertEquals("UserIsLogin", PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"));

        // markPaid answers true for a known order. After that, the same success answer, delivered
        // again to a new callback screen, must make the member VIP.
        assertTrue(backend.markPaid(orders.get(0)));
        open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp));
        idle(() -> "UserIsVip".equals(PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")));
        assertEquals("UserIsVip", PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"));
        // TAG_VIP_TIME is stored as a string of epoch milliseconds and must lie in the future.
        assertTrue(Long.parseLong(PreferenceStore.getString("TAG_VIP_TIME")) > System.currentTimeMillis());
    }

    @Test
    public void agreementLinkOpensItsPage() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // tvXy only starts the next screen; the started intent is taken from the shadow and opened
        // as the system would.
        Finger.tap(login.getBinding().tvXy);
        AgreementActivity page = open(AgreementActivity.class, shadowOf(login).getNextStartedActivity());
        // Checks the toolbar title and the address the web view was last asked to load.
        assertEquals("用户协议", page.getBinding().toolbar.getTitle().toString());
        assertEquals("https://docs.example/JiangzYH.txt", shadowOf(page.getBinding().viewWeb).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        // Logs in first so there is a login to clear.
        loginWithWeChat("code-3");
        PersonListActivity person = open(PersonListActivity.class, null);
        ActivityPersonListBinding binding = person.getBinding();
        Finger.tap(binding.viewLogout);
        // The logout tap shows a ConfirmDialog; its confirm view is reached through the dialog's
        // binding and tapped like any other view.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        Finger.tap(((DialogConfirmBinding) dialog.binding).viewConfirm);
        assertEquals("UserNotLogin", PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin"));
        // Confirming also finishes the person screen.
        assertTrue(person.isFinishing());
    }

    @Test
    public void complaintReachesTheBackend() throws Exception {
        ComplainActivity complain = open(ComplainActivity.class, null);
        ActivityComplainBinding binding = complain.getBinding();
        // The text is set directly on the fields; only the submit goes through Finger.
        binding.viewXQ.setText("the export stopped");
        binding.viewPhone.setText("13800000000");
        Finger.tap(binding.btSubmit);
        // Waits until the backend has recorded at least one complaint; the newest one is checked.
        idle(() -> !backend.complaints().isEmpty());
        Map<String, String> complaint = backend.complaints().get(backend.complaints().size() - 1);
        assertEquals("the export stopped", complaint.get("complainReason"));
        assertEquals("13800000000", complaint.get("phoneNumber"));
        // No order was involved, so no orderNo key is sent at all.
        assertFalse(complaint.containsKey("orderNo"));
    }

    /** Logs in as WeChat would answer: its auth code handed to WXEntryActivity while the login screen is open. */
    private LoginBean loginWithWeChat(String code) throws Exception {
        // The login screen is opened first: it is the screen that must finish once the answer
        // lands.
        LoginActivity login = open(LoginActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "diandi_wx_login";
        open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp));
        // idle returns quietly after 20 s, and the assertion below then fails if the login screen
        // never finished.
        idle(login::isFinishing);
        assertTrue(login.isFinishing());
        // The value read from PreferenceStore.store is cast to LoginBean for the caller's checks.
        return (LoginBean) PreferenceStore.store.d();
    }

    /** The intent WeChat starts the app's callback screen with: the answer plus the SDK's sender fields. */
    private static Intent fromWeChat(Class<?> screen, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // The extras hold the answer's own fields from toBundle, followed by the sender fields the
        // javadoc names.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000000;
        // _mmessage_checksum is passed the same content, version and package that are put above;
        // if one of them changes here, a.a must be given the same value.
        return new Intent(app, screen).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** Runs the main looper, advancing its clock, until the condition holds or 20 s pass. */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        // The limit is wall-clock time. Each round moves the looper's clock by 100 ms and sleeps
        // 20 ms so background threads can post their results, so at most about 1000 rounds fit in
        // 20 s. Nothing fails at the limit; callers check afterwards.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
