// Stand-in for the Tencent IM SDK's V2TIMFriendshipManager (in-process IM, see V2TIMManager): the logged-in
// user's black list, whose users' one-to-one messages no longer reach them (V2TIMMessageManager.sendMessage).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private final V2TIMManager im = V2TIMManager.getInstance();

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) {
                return;
            }
            List<String> black = im.blackLists.get(im.getLoginUser());
            if (black == null) {
                black = new ArrayList<>();
                im.blackLists.put(im.getLoginUser(), black);
            }
            for (String userID : userIDList) {
                if (add && !black.contains(userID)) {
                    black.add(userID);
                } else if (!add) {
                    black.remove(userID);
                }
                // Each result holds only the user id and every user counts as done; the SDK's
                // result also carries a result code and text for each user.
                V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
                result.userID = userID;
                results.add(result);
            }
        }
        V2TIMManager.succeed(callback, results);
    }
}
