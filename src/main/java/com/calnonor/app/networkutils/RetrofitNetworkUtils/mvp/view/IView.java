/*
 * Callbacks a view implements to receive requested data or error text.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view;

public interface IView {
    void viewDataSuccess(Object object);//数据请求成功后,进行数据处理
    void viewDataFailure(String err_msg);//数据请求失败，进行数据不成功的处理
}
