/*
 * Immutable reward record; id is typed Any and signDate is a Long.
 */
package com.talritor.noisereduction.bean

data class RewardVideo(
    val id: Any,
    val memberId: String,
    val signDate: Long,
    val rewardTimes: Int,
    val rewardSum: Int,
    val rewardMoney: Int,
    val appId: Int
)
