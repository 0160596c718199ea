/*
 * Builds the home screen's feature entries and a storage-permission request. When the view is
 * created, each entry view in the binding gets its own MainFeatureClickListener, built with this
 * fragment and an integer from 0 to 12 that sets it apart from the others.
 * requestStoragePermission chooses permissions by API level and hands them to PermissionX.
 */
package com.talritor.noisereduction.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import com.talritor.noisereduction.base.BaseBindingFragment
import com.talritor.noisereduction.databinding.ActivityMainBinding
import app.ui.listeners.MainFeatureClickListener
import kotlin.jvm.internal.Ref
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * 首页 Fragment，包含功能入口和权限请求。
 */
class MainFragment : BaseBindingFragment<ActivityMainBinding>() {

    companion object {
        const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No two views share a number, so swapping two numbers swaps what those two views pass to
        // their listeners.
        binding.run {
            // 降噪
            viewNoiseReduction.setOnClickListener(MainFeatureClickListener(this@MainFragment,0))
           // VIP
            btnVip.setOnClickListener(MainFeatureClickListener(this@MainFragment,4))
            // 音频降噪
            viewAudioNoiseReduction.setOnClickListener(MainFeatureClickListener(this@MainFragment,5))
            // 截取时长
            viewVideoCutTime.setOnClickListener(MainFeatureClickListener(this@MainFragment,6))
            // 提取音频
            viewVideoExtractAudio.setOnClickListener(MainFeatureClickListener(this@MainFragment,7))
            // 视频转格式
            viewVideoFormat.setOnClickListener(MainFeatureClickListener(this@MainFragment,8))
            //立体声
            viewStereo.setOnClickListener(MainFeatureClickListener(this@MainFragment,9))
            //立体声分离
            viewStereoSeparation.setOnClickListener(MainFeatureClickListener(this@MainFragment,10))

            //立体声合成
            viewStereoSynthesis.setOnClickListener(MainFeatureClickListener(this@MainFragment,11))

            //视频加音频
            viewVideoAddAudio.setOnClickListener(MainFeatureClickListener(this@MainFragment,12))

            viewVideoStep.setOnClickListener(MainFeatureClickListener(this@MainFragment,1))
            viewAudioStep.setOnClickListener(MainFeatureClickListener(this@MainFragment,2))
            viewAudioCoding.setOnClickListener(MainFeatureClickListener(this@MainFragment,3))
        }

    }


    fun requestStoragePermission(): Boolean {
        val deniedPermissions = ArrayList<String>()
        val list: MutableList<String> = ArrayList<String>()
        // Below API 30 the legacy read and write storage permissions are requested; from API 30
        // on, only MANAGE_EXTERNAL_STORAGE, the all-files access permission, is requested.
        if (Build.VERSION.SDK_INT < 30) {
            list.add("android.permission.READ_EXTERNAL_STORAGE")
            list.add("android.permission.WRITE_EXTERNAL_STORAGE")
        } else {
            list.add("android.permission.MANAGE_EXTERNAL_STORAGE")
        }

        // BooleanRef starts with element false. The callback built from it is given to request,
        // and the method returns whatever element holds once request has returned.
        val pass = Ref.BooleanRef()
        val permissionRequest: PermissionBuilder = PermissionMediator(this).permissions(list)
        // With this flag set, PermissionX runs explainReasonCallback before showing the system
        // dialog, and forwardToSettingsCallback handles permissions that were permanently denied.
        permissionRequest.explainReasonBeforeRequest = true
        permissionRequest.explainReasonCallback = androidx.constraintlayout.core.state.b_2(15)
        permissionRequest.forwardToSettingsCallback = androidx.constraintlayout.core.state.b_2(16)
        permissionRequest.request(androidx.constraintlayout.core.state.a_2(pass, 10))
        return pass.element
    }
}
