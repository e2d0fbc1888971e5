// Stand-in for the Kwai open SDK (com.github.kwaisocial:kwai-opensdk-withauth, not served; share is not rebuilt): the result of a request.
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
    public String transaction;
    public String platform;
    private final String command;

    public BaseResp(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    @Override
    public String toString() {
        return "BaseResp{command=" + command + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", transaction=" + transaction + "}";
    }
}
