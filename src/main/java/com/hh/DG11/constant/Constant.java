package com.hh.DG11.constant;

/**
 * 旧版常量：本地数据库、会话、网页编码、用户令牌
 */
public class Constant {

    /** 本地清单数据库 */
    public static final String DB_NAME = "jessica_goods.db";
    public static final String DB_TABLE_NAME = "goods_list";
    /**
     * Version of jessica_goods.db. SESSION and token below start as null until assigned.
     */
    public static final int DB_VERSION = 1;

    /** 会话Cookie，有值时随请求发送 */
    public static String SESSION;

    /** 网页内容编码 */
    public static final String charset = "UTF-8";

    /** 注册成功后的用户令牌 */
    public static String token;
}
