/*
 * Sorts PiaRoom_Result_End items by experience value from highest to lowest, using their int
 * values.
 */
package com.calnonor.app.ui.piascript.utils;

import com.calnonor.app.datamodel.PiaRoom_Result_End;

import java.util.Comparator;

public class Oder implements Comparator<PiaRoom_Result_End>{

    @Override
    public int compare(PiaRoom_Result_End v1, PiaRoom_Result_End v2) {
        return v2.getExpValue().intValue()-v1.getExpValue().intValue();
    }


}
