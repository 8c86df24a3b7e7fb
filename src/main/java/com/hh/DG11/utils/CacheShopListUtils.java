/*
 * Keeps JSON-file-backed lists and a user token in static fields shared across the process. Each
 * read method loads its data from a file in the "/jessica/data" cache directory on first call,
 * falls back to an empty object when the read yields null, and after that returns the same cached
 * instance. The save methods write the given data to the file. For collected goods, collect
 * toggles an item by goods number, caps the list, and rewrites the file after every change.
 */
package com.hh.DG11.utils;

import com.hh.DG11.modle.MyCollect;
import com.hh.DG11.modle.MyFridesWeiTuo;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.modle.UserToken;
import com.itxhm.easyjson.EasyJson;

import java.io.File;
import java.util.ArrayList;

public class CacheShopListUtils {
    /**
     * Lists returned by readLocalCollectedBeans are this same object, so a caller that changes the
     * returned list changes the cache too.
     */
    private static ArrayList<ShopList> collectBeans;
    private static ArrayList<MyFridesWeiTuo> mfwList;
    private static ArrayList<MyCollect> myCollectList;
    private static ArrayList<MyFridesWeiTuo> myWeiTuoFridesList;
    private static UserToken userToken;

    public static ArrayList<ShopList> readLocalCollectedBeans() {
        if (collectBeans == null) {
            collectBeans = EasyJson.readBeans(ShopList.class, new File(
                    StorageManager.getCacheDir("/jessica/data"),
                    "collects.data"));
        }
        new File(StorageManager.getCacheDir("/jessica/data"), "collects.data");
        if (collectBeans == null) {
            collectBeans = new ArrayList<ShopList>();
        }
        return collectBeans;
    }

    /**
     * Loads the cache if needed, then scans linearly, comparing goodsNo with the given value.
     */
    public static boolean isCollected(String model) {
        readLocalCollectedBeans();
        for (int i = 0; i < collectBeans.size(); i++) {
            if (collectBeans.get(i).getGoodsNo().equals(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first item whose goodsNo matches, or -1 when there is none.
     */
    public static int getCollectIndex(String model) {
        readLocalCollectedBeans();
        if (collectBeans != null) {
            for (int i = 0; i < collectBeans.size(); i++) {
                if (collectBeans.get(i).getGoodsNo().equals(model)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Toggles membership. If the item is present it is removed. Otherwise, once the list holds 20
     * items, the oldest at index 0 is dropped before appending, so the count never passes 20: with
     * 20 stored, adding a 21st evicts the first. The full list is rewritten to the file after each
     * call.
     */
    public static void collect(ShopList recommedBean) {
        if (isCollected(recommedBean.getGoodsNo())) {
            collectBeans.remove(getCollectIndex(recommedBean.getGoodsNo()));
        } else {
            if (collectBeans.size() >= 20) {
                collectBeans.remove(0);
            }
            collectBeans.add(recommedBean);
        }
        EasyJson.writeBeans(collectBeans, new File(
                StorageManager.getCacheDir("/jessica/data"), "collects.data"));

    }

    /**
     * The id must already be collected: for an absent id getCollectIndex returns -1, and
     * ArrayList.remove(-1) throws.
     */
    public static void deleteCllect(String id) {
        int deletePosition = getCollectIndex(id);
        collectBeans.remove(deletePosition);
        EasyJson.writeBeans(collectBeans, new File(
                StorageManager.getCacheDir("/jessica/data"), "collects.data"));
    }

    /**
     * Only the file is written. If collectBeans is already loaded, later reads keep returning the
     * older in-memory list.
     */
    public static void saveCollectsToLocal(ArrayList<ShopList> shopList) {
        EasyJson.writeBeans(shopList, new File(
                StorageManager.getCacheDir("/jessica/data"), "collects.data"));
    }

    public static ArrayList<MyFridesWeiTuo> readLocalMyFridesWeiTuo() {
        if (mfwList == null) {
            mfwList = EasyJson.readBeans(MyFridesWeiTuo.class, new File(
                    StorageManager.getCacheDir("/jessica/data"),
                    "friendscollect.data"));
        }

        if (mfwList == null) {
            mfwList = new ArrayList<MyFridesWeiTuo>();
        }
        return mfwList;
    }

    /**
     * Like the other save methods, this writes only the file and leaves the cached mfList
     * unchanged.
     */
    public static void saveMyFridesWeiTuo(ArrayList<MyFridesWeiTuo> mfList) {
        EasyJson.writeBeans(mfList, new File(
                StorageManager.getCacheDir("/jessica/data"),
                "friendscollect.data"));
    }


    public static ArrayList<MyCollect> readMyCollect() {
        if (myCollectList == null) {
            myCollectList = EasyJson.readBeans(MyCollect.class, new File(
                    StorageManager.getCacheDir("/jessica/data"),
                    "mycollects.data"));
        }

        if (myCollectList == null) {
            myCollectList = new ArrayList<MyCollect>();
        }
        return myCollectList;
    }

    public static void saveMyCollect(ArrayList<MyCollect> mfList) {
        EasyJson.writeBeans(mfList, new File(
                StorageManager.getCacheDir("/jessica/data"), "mycollects.data"));
    }

    /**
     * Uses the same element type as readLocalMyFridesWeiTuo but its own file and cache field, so
     * the two lists never share data.
     */
    public static ArrayList<MyFridesWeiTuo> readmyWeiTuoFridesList() {
        if (myWeiTuoFridesList == null) {
            myWeiTuoFridesList = EasyJson.readBeans(MyFridesWeiTuo.class, new File(
                    StorageManager.getCacheDir("/jessica/data"),
                    "myfriendswt.data"));
        }

        if (myWeiTuoFridesList == null) {
            myWeiTuoFridesList = new ArrayList<MyFridesWeiTuo>();
        }
        return myWeiTuoFridesList;
    }

    public static void savemyWeiTuoFridesList(ArrayList<MyFridesWeiTuo> mfList) {
        EasyJson.writeBeans(mfList, new File(
                StorageManager.getCacheDir("/jessica/data"),
                "myfriendswt.data"));
    }

    /**
     * Never returns null: when nothing can be read, a new empty UserToken is cached and returned.
     */
    public static UserToken getUserToken() {
        if (userToken == null) {
            userToken = EasyJson.readBean(UserToken.class, new File(
                    StorageManager.getCacheDir("/jessica/data"),
                    "userToken.text"));
        }

        if (userToken == null) {
            userToken = new UserToken();
        }
        return userToken;

    }

    /**
     * The parameter shadows the static field, and only the file is written, so an already cached
     * token stays as it was.
     */
    public static void saveuserToken(UserToken userToken) {
        EasyJson.writeBean(userToken, new File(
                StorageManager.getCacheDir("/jessica/data"),
                "userToken.text"));

    }
}
