/*
 * Chooses server endpoints by DevelopmentTools.isInDevelopment(). In development they come from
 * the LocalServer property, given as host:port. Otherwise fixed production hosts are used. The
 * HTTP, theatre socket and push socket getters all follow this same switch.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.system.DevelopmentTools;
import com.calnonor.app.utils.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NetworkConfigManager {

    /***
     * 服务器域名：http(s)
     */
    private static final String APPLICATION_MAINDOMAINNAME_HTTP = "http://testweb.service.example";//线上

    private static final String DEBUG_IP_ADDRESS = "";

    /*
      * 服务器域名：http(s)
      */
    private static final String LOCAL_SERVER = CommonUtil.getPropertiesValueByKey("LocalServer");
    /**
     * LOCAL_SERVER must have the form host:port. For example, "devhost:8080" gives a websocket
     * host of "devhost" and a port of 8080.
     */
    private static final String NETWORK_CONNECT_TEST = "http://" + LOCAL_SERVER;

    /***
     * 服务器域名：socket
     */

    //测试
    private static final String APPLICATION_TEST_SOCKET = "ws://" + LOCAL_SERVER + "/v1.0/theatre?theatreId=#&nickName=@";
    //线上
    private static final String APPLICATION_MainDomainName_SOCKET = "ws://chat.service.example/v1.0/theatre?theatreId=#&nickName=@";

    /***
     * 服务器域名：socket
     */
    private static final String WEB_SOCKET_HOST = "pushws.service.example";

    /***
     * 服务器端口
     */
    private static final int WEB_SOCKET_PORT = 80;

    public static String getNetworkConnectUrl() {
        return DevelopmentTools.isInDevelopment() ? NETWORK_CONNECT_TEST : APPLICATION_MAINDOMAINNAME_HTTP;
    }

    public static String getSocketDomainName(final String theatreId, final String nickName) {
        String url = DevelopmentTools.isInDevelopment() ? APPLICATION_TEST_SOCKET : APPLICATION_MainDomainName_SOCKET;

        try {
            // Example: theatreId "12" and nickName "a b" give "theatreId=12&nickName=a+b", because
            // URLEncoder turns the space into '+'.
            return url.replace("#", theatreId).replace("@", URLEncoder.encode(nickName, "UTF-8")).trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding throws. The id is still filled in, but the nickname is
        // left empty.
        return url.replace("#", theatreId).replace("@", "").trim();
    }

    public static String getNetworkWebSocketHost() {
        return DevelopmentTools.isInDevelopment() ? LOCAL_SERVER.split(":")[0] : WEB_SOCKET_HOST;
    }

    public static int getNetworkWebSocketPort() {
        // In development, a LOCAL_SERVER value without a ":port" part makes this index or parse
        // fail.
        return DevelopmentTools.isInDevelopment() ? Integer.parseInt(LOCAL_SERVER.split(":")[1]) : WEB_SOCKET_PORT;
    }
}
