/*
 * Plain immutable data holder; every field is a non-null String except ret, which is an Int.
 */
package com.talritor.noisereduction.bean

data class QQLogin(
    val pay_token: String,
    val pf: String,
    val openid: String,
    val ret: Int,
    val pfkey: String,
    val msg: String,
    val figureurl_qq_1: String,
    val nickname: String,
    val access_token: String,
    val gender: String,
    val expires_in: String
)
