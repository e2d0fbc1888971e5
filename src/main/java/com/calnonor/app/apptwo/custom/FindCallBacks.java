/*
 * Callback for the host side: get_message_from_Fragment receives a list of FilterBean, and
 * clearFilter receives five RadioGroup views to act on.
 */
package com.calnonor.app.apptwo.custom;

import android.widget.RadioGroup;

import com.calnonor.app.apptwo.custom.filter.FilterBean;

import java.util.List;

public interface FindCallBacks {
    void get_message_from_Fragment(List<FilterBean> obj);
    void clearFilter(RadioGroup group1, RadioGroup group2, RadioGroup group3, RadioGroup group4, RadioGroup group5);
}
