/*
 * Shows the user settings screen. It reads the stored login state once, lays the content out full
 * screen under a light status bar, and sets the title. Each row gets a click listener chosen by an
 * index. The policy and protocol rows and viewSq go to PersonNavClickListener with indices 0, 1
 * and 2. Logout and logoff go to PersonListClickListener with the login state captured when the
 * view was built.
 */
package com.talritor.noisereduction.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.databinding.ActivityPersonListBinding
import app.share2.PreferenceStore
import app.listeners.PersonListClickListener
import listeners.PersonNavClickListener

/**
 * @Package: com.talritor.noisereduction.ui.activity
 * @Description: 个人设置列表
 */
class PersonListActivity : BaseActivityKt<ActivityPersonListBinding>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, placeId: String?) {
            context.startActivity(
                Intent(context, PersonListActivity::class.java).putExtra("placeId", placeId)
            )
        }
    }


    /**
     * Left empty because all click listeners are attached in initView.
     */
    override fun initListener() {
    }

    /**
     * Left empty because the status bar is set up in initView instead.
     */
    override fun initStatusBar() {
    }

    override fun initView() {
        // Read only once, so the logout and logoff listeners keep this value even if the state
        // changes while the screen is open; a missing key yields "UserNotLogin".
        val loginState =
            PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin").toString()
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // Replaces the flags set two lines above: LAYOUT_STABLE is dropped and LIGHT_STATUS_BAR is
        // added, leaving a full-screen layout with a light status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setupToolbar(binding.toolbar, "")
        binding.tvTitle.text = "用户设置"
        binding.viewPolicy.setOnClickListener(PersonNavClickListener(this, 0))
        binding.viewProtocol.setOnClickListener(PersonNavClickListener(this, 1))
        binding.viewLogout.setOnClickListener(PersonListClickListener(
            loginState,
            this,
            0
        ))
        binding.viewLogoff.setOnClickListener(PersonListClickListener(
            loginState,
            this,
            1
        ))
        binding.viewSq.setOnClickListener(PersonNavClickListener(this, 2))
    }
}
