/*
 * Parcelable class with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparcelling through CREATOR yields a fresh empty instance.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class HotRoleListBean implements Parcelable {

    public HotRoleListBean() {
    }

    /**
     * Consumes no bytes; if fields are added, reads here must match the writes in writeToParcel,
     * in the same order.
     */
    protected HotRoleListBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotRoleListBean> CREATOR = new Creator<HotRoleListBean>() {
        @Override
        public HotRoleListBean createFromParcel(Parcel in) {
            return new HotRoleListBean(in);
        }

        @Override
        public HotRoleListBean[] newArray(int size) {
            return new HotRoleListBean[size];
        }
    };
}
