package com.hh.DG11.my.vip;

/**
 * 会员签到：签到页即会员中心（签到记录、连续签到天数、经验值）
 */
public class SignInVipActivity extends MyVipCenterActivity {
}
