/*
 * Sorts Entity_AiHost items by getPopularValue, highest first: it subtracts the left value from
 * the right, so both arguments must be Entity_AiHost.
 */
package com.calnonor.app.ui.homedrama.utils;

import com.calnonor.app.datamodel.Entity_AiHost;

import java.util.Comparator;

public class SortComparator implements Comparator {

    /*
    compare方法中的参数是两个Entity_AiHost
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        int res = ((Entity_AiHost) rhs).getPopularValue() - ((Entity_AiHost) lhs).getPopularValue();
        return res;
    }
}
