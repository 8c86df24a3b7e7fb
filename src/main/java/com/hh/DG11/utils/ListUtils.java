/*
 * Removes duplicates from a list in place, keeping each element's first occurrence (by equals and
 * hashCode) in the original order.
 */
package com.hh.DG11.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListUtils {

    public static List duplicateRemoval(List listData) {

        List tempList;

        Set set = new HashSet();
        tempList = new ArrayList();

        for (Object regular : listData) {
            if (set.add(regular)) {
                tempList.add(regular);
            }
        }

        // The caller's own list is refilled and returned.
        listData.clear();

        listData.addAll(tempList);
        return listData;
    }


}
