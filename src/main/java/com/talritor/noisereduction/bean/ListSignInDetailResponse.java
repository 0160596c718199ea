package com.talritor.noisereduction.bean;

/** The sign-in details inside RewardMoney; no caller reads its fields. */
public class ListSignInDetailResponse {
}
