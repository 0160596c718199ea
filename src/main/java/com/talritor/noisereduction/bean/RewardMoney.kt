/*
 * Immutable record of reward counts held as Ints, with a description string, a nested
 * ListSignInDetailResponse and a RewardVideo record.
 */
package com.talritor.noisereduction.bean

data class RewardMoney(
    val acclaim: Int,
    val appId: Int,
    val friendCircle: Int,
    val memberId: String,
    val qqFriend: Int,
    val qqGroup: Int,
    val qqSpace: Int,
    val rewardMoney: Int,
    val wechat: Int,
    val wechatGroup: Int,
    val rewardVideoDescription: String,
    val listSignInDetailResponse: ListSignInDetailResponse,
    val rewardVideo: RewardVideo
)
