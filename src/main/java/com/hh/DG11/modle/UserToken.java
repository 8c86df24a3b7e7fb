package com.hh.DG11.modle;

/**
 * 本地保存的用户令牌文件（userToken.text）对应的实体
 */
public class UserToken {
}
