package com.hh.DG11.home.model.ItemDataType;

import com.google.gson.JsonArray;
import com.hh.DG11.utils.gson.GsonUtil;

/**
 * 描述：首页（Tangram）接口的返回
 * obj 是Tangram的卡片数组，原样交给 TangramEngine.setData；卡片里单元格的 type 是
 * home/model/TangramCell 里各单元格的类名（如 "BannerViewCell"），单元格数据放在 itemData 等参数里
 */
public class HomeNewBean {

    public boolean success;
    public JsonArray obj;

    public static HomeNewBean objectFromData(String str) {

        // obj stays a Gson JsonArray, so the cards reach Tangram unchanged.
        return GsonUtil.toBean(str, HomeNewBean.class);
    }
}
