/*
 * Runs the VIP purchase screen. initView loads the price list, shows it in a horizontal list with
 * the first plan preselected, and subscribes PayVipObserver to the "BaseResp_Success" and
 * "LoginSuccess" bus channels. The five views bound in initListener share PayVipClickListener and
 * are told apart by indices 0 to 4. payWeChat and payAli use selectedIndex and memberId to request
 * an order, store orderNo, and then start PayOrderRunnable on a new thread. When needCheckInfo is
 * set and a login state is stored, onResume re-queries VIP status and mirrors the result into
 * preferences and the "PaySuccess" channel.
 */
package com.talritor.noisereduction.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.base.BaseApplication
import com.talritor.noisereduction.bean.LoginBean
import com.talritor.noisereduction.bean.OrderAliBean
import com.talritor.noisereduction.bean.OrderInfoBean
import com.talritor.noisereduction.bean.Price
import com.talritor.noisereduction.bean.VipBean
import com.talritor.noisereduction.databinding.ActivityPayVipBinding
import com.talritor.noisereduction.net.ApiManager
import com.talritor.noisereduction.net.ApiObserver
import com.talritor.noisereduction.net.ApiResponse
import com.talritor.noisereduction.ui.adapter.PriceListAdapter
import app.ui.click.IndexedClickListener
import app.share2.LiveDataBus
import app.share2.PreferenceStore
import app.handler.MessageHandler
import listeners.PayOrderRunnable
import app.listeners.PayVipClickListener
import app.listeners.PayVipObserver
import app.listeners.PayVipLauncher
import common.ToastHolder

/**
 * @Description: 会员支付
 */
class PayVipActivity : BaseActivityKt<ActivityPayVipBinding>() {
    companion object {
        @JvmField
        val launcher = PayVipLauncher()

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PayVipActivity::class.java))
        }
    }
    /**
     * Starts empty and is replaced by the server list in initView, so payWeChat and payAli index
     * into real prices only after that request succeeds.
     */
    var priceList: List<Price> = ArrayList()
    var priceAdapter: PriceListAdapter? = null
    /**
     * Position in priceList of the chosen plan; its initial 0 matches the first plan being marked
     * selected when the prices arrive.
     */
    var selectedIndex: Int? = 0
    @JvmField var agreementChecked: Boolean? = true
    @JvmField var aliOrderInfo: String = ""
    /**
     * onResume queries VIP status only while this is true; it starts false, and this class only
     * reads it.
     */
    @JvmField var needCheckInfo = false
    @JvmField var memberId: String? = null
    @JvmField var orderInfo: OrderInfoBean? = null
    @JvmField var orderNo = ""
    @JvmField val defaultPayType = 1

    override fun initStatusBar() {
        val decorView = window.decorView
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw behind the status
        // bar, which is then made transparent.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.viewClose.setOnClickListener(PayVipClickListener(this, 0))
        binding.tvZfxy.setOnClickListener(PayVipClickListener(this, 1))
        binding.viewWx.setOnClickListener(PayVipClickListener(this, 2))
        binding.viewAl.setOnClickListener(PayVipClickListener(this, 3))
        binding.viewSure.setOnClickListener(PayVipClickListener(this, 4))

    }

    override fun initView() {
        // The loading indicator is hidden on both the success path and the failure path of the
        // price request.
        showLoading("加载中...")
        ApiManager.getPrice2()
            .observe(this, object : ApiObserver<List<Price>>() {
                override fun onSuccess(response: ApiResponse<List<Price>>?) {
                    hideLoading()
                    priceList = response!!.getData()!!
                    priceList = priceList.toList()
                    // Marks the first plan as selected, matching selectedIndex = 0; an empty list
                    // leaves no plan marked.
                    if (priceList.isNotEmpty()) {
                        priceList[0].select = true
                    }
                    // priceAdapter is assigned further down in initView, so this line relies on
                    // the callback running after initView has finished.
                    priceAdapter!!.submitList(priceList)
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoading()
                }
            })
        //注册发送微信状态obs
        LiveDataBus.getChannel("BaseResp_Success")
            .observe(this, PayVipObserver(this, 0))

        // PayVipObserver gets index 0 for "BaseResp_Success" and index 1 for "LoginSuccess", with
        // this activity as owner for both.
        LiveDataBus.getChannel("LoginSuccess")
            .observe(this, PayVipObserver(this, 1))

        // Horizontal orientation makes the price plans scroll sideways.
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        priceAdapter = PriceListAdapter(this)
        binding.viewRecyclerView.adapter = priceAdapter
        // Item taps on a plan go to IndexedClickListener with index 1.
        priceAdapter!!.setOnItemClickListener(IndexedClickListener(this, 1))
        priceAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        priceAdapter!!.setEmptyViewLayout(this, R.layout.empty)
    }

    override fun onResume() {
        super.onResume()
        // Skips the query when needCheckInfo is false or when the stored "LoginSatus" is missing
        // or equals "UserNotLogin"; any other value, such as "UserIsLogin", triggers it.
        if (needCheckInfo && PreferenceStore.getStringOrDefault(
                "LoginSatus",
                "UserNotLogin"
            ) != "UserNotLogin"
        ) {
            // payWeChat and payAli send the memberId stored here, converted with toString().
            memberId = PreferenceStore.store?.d<LoginBean>()!!.memberId
            ApiManager.getVipMember(memberId!!)
                .observe(this, object : ApiObserver<VipBean>() {
                    override fun onSuccess(response: ApiResponse<VipBean>?) {
                        // A VIP result stores v_t and "UserIsVip" and sets only the sticky
                        // "PaySuccess" value, without assigning value as the observers do. A
                        // non-VIP result resets the state to "UserIsLogin".
                        if (response!!.getData()!!.isVIP) {
                            PreferenceStore.putValue(
                                response.getData()!!.v_t.toString(),
                                "TAG_VIP_TIME"
                            )
                            PreferenceStore.putValue(
                                "UserIsVip",
                                "LoginSatus"
                            )
                            LiveDataBus.getChannel("PaySuccess")
                                .setStickyValue(response.getData()?.v_t.toString())
                        } else {
                            PreferenceStore.putValue(
                                "UserIsLogin",
                                "LoginSatus"
                            )
                        }
                    }

                    override fun onFailure(code: Int, message: String?) {
                    }
                })
        }
    }

    fun payWeChat() {
        val wxAPI = BaseApplication.instance!!.wxApi!!
        // Without the WeChat app installed, no order is requested; the user gets a centered long
        // toast instead.
        if (!wxAPI.isWXAppInstalled) {
            // Reuses the single Toast held in ToastHolder and creates it only on first use.
            val toast = ToastHolder.toast
            if (toast == null) {
                ToastHolder.toast = Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG)
            } else {
                toast.setText("您还未安装微信客户端！")
            }
            ToastHolder.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastHolder.toast!!.show()
            return
        }
        // The request sends the id of the plan at selectedIndex, not the index itself.
        val price = priceList[selectedIndex!!].id.toString()
        ApiManager.Wechat_pay(this, memberId.toString(), price)
            .observe(this, object : ApiObserver<OrderInfoBean>() {
                override fun onSuccess(response: ApiResponse<OrderInfoBean>?) {
                    orderInfo = response!!.getData()
                    orderNo = orderInfo!!.order_no
                    // The order number is kept both in orderNo and in PreferenceStore under
                    // "wechat_pay_no".
                    PreferenceStore.putValue(
                        response.getData()!!.order_no,
                        "wechat_pay_no"
                    )
                    val runnable = PayOrderRunnable(this@PayVipActivity, 1)
                    // PayOrderRunnable gets index 1 for the WeChat order; payAli passes 0.
                    Thread(runnable).start()
                }

                override fun onFailure(code: Int, message: String?) {
                    val toast = ToastHolder.toast
                    if (toast == null) {
                        ToastHolder.toast =
                            Toast.makeText(this@PayVipActivity, "支付失败！", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("支付失败！")
                    }
                    ToastHolder.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastHolder.toast!!.show()
                }
            })
    }
    /**
     * This MessageHandler is built when the activity is constructed, so it exists before any
     * payment thread is started.
     */
    @JvmField val resultHandler = MessageHandler(this, 1)

    fun payAli() {
        val price = priceList[selectedIndex!!].id.toString()
        ApiManager.Ali_Pay(this, memberId.toString(), price)
            .observe(this, object : ApiObserver<OrderAliBean>() {
                override fun onSuccess(response: ApiResponse<OrderAliBean>?) {
                    // aliOrderInfo and orderNo are both assigned before the thread starts, so they
                    // already hold this order when PayOrderRunnable begins.
                    aliOrderInfo = response!!.getData()!!.order_info
                    orderNo = response.getData()!!.order_no
                    val runnable = PayOrderRunnable(this@PayVipActivity, 0)
                    Thread(runnable).start()
                }

                // Alipay order failures are ignored, whereas payWeChat shows a toast.
                override fun onFailure(code: Int, message: String?) {
                }
            })
    }
}
