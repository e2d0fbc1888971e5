/*
 * Presenter bound to Act_Share_Vc_Plan that adds nothing beyond BasePresenter.
 */
package com.calnonor.app.ui.modelling.utils;

import com.calnonor.app.ui.modelling.activity.Act_Share_Vc_Plan;

public class SharePlatformPresenter extends BasePresenter<Act_Share_Vc_Plan> {

}
