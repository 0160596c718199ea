package com.talritor.noisereduction.bean

/*
*appId:应用程序唯一标识
*versionNumber:应用程序版本号
* */

data class AppInfo(val aBoolean:Boolean,
                   val aBooleanAd: Boolean,
                   val aBooleanShare:Boolean,
                   val aBooleanViewQQ:Boolean,
                   val aBooleanViewWeChat:Boolean,
                   val aBooleanAgreement:Boolean,
                   val aBooleanForceUpdate:Boolean,
                   val aBooleanView:Boolean,
                   val aBooleanVip:Boolean,
                   val appId:Int,
                   val forceUpdateDesc:Boolean,
                   val functionName:String,
                   val packageName:String,//包名
                   val versionNumber:String) //版本号
