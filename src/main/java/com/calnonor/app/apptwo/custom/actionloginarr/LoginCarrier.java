package com.calnonor.app.apptwo.custom.actionloginarr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录拦截后待执行的动作：the screen to open (by class name) and its extras. It travels to the login
 * screen in the extra "API.loginInterceptorInvoker"; once the login has succeeded, that screen calls
 * {@link #invoke(Context)} to open the screen the user asked for.
 */
public class LoginCarrier implements Parcelable {
    private final String mTarget;
    private final Bundle mBundle;

    public LoginCarrier(String target, Bundle bundle) {
        mTarget = target;
        mBundle = bundle;
    }

    protected LoginCarrier(Parcel in) {
        mTarget = in.readString();
        mBundle = in.readBundle(getClass().getClassLoader());
    }

    public static final Creator<LoginCarrier> CREATOR = new Creator<LoginCarrier>() {
        @Override
        public LoginCarrier createFromParcel(Parcel in) {
            return new LoginCarrier(in);
        }

        @Override
        public LoginCarrier[] newArray(int size) {
            return new LoginCarrier[size];
        }
    };

    /**
     * Opens the target screen with the carried extras.
     */
    public void invoke(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, mTarget);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTarget);
        dest.writeBundle(mBundle);
    }
}
