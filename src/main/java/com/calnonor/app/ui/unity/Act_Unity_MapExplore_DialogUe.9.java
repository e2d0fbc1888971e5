package com.calnonor.app.ui.unity;

import android.os.Handler;
import android.view.View;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldEndDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldEndInstanceResponse;
import com.calnonor.app.datamodel.ResponseHookEnd;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EndDramaG;
import com.calnonor.app.networkutils.networkmodel.Network_EndInstanceG;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookExec;
import com.calnonor.app.networkutils.networkmodel.Network_SelectExploreDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInstanceDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Challenge_Complete;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Challenge_Fail;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.gameplay.dialog.Dialog_StoryEnd;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import java.util.ArrayList;
import java.util.List;

public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {

    /**
     * This single id is sent to every endpoint: as the complete-game id for the drama, the
     * instance game id, the on-hook exec id and the explore game id. When it is zero or negative,
     * each request goes out without an id.
     */
    private long avatarAiWorldTaskCompleteGameId;

    /**
     * All three pollers refill and read this same list, so it reflects whichever poll answered
     * last.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    /**
     * One counter serves all three pollers. It is reset only when the user gives up, when status 2
     * arrives, or when the on-hook poll fails.
     */
    private int count;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this activity. The
     * runnables and the dialogs they open therefore run on that thread.
     */
    private final Handler handler = new Handler();
    // Each runnable polls its dialog list and reschedules itself every 3 seconds
    Runnable runnable = new Runnable() {
        public void run() {
            network_selectInstanceDialogList();
            handler.postDelayed(this, 3000);
        }
    };

    Runnable runnableHook = new Runnable() {
        public void run() {
            network_selectOnHookDialogList();
            handler.postDelayed(this, 3000);
        }
    };

    Runnable runnableExplore = new Runnable() {
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this, 3000);
        }
    };


    /**
     * Ends the drama and shows the story-end dialog. On a timeout, a failure or a null response
     * nothing is shown and the activity stays open.
     */
    private void network_endDramaG(long avatarAiWorldTaskCompleteGameId) {
        Network_EndDramaG request_endDramaG = new Network_EndDramaG();
        // Without a positive id, the request is sent with the field unset.
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_endDramaG.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByPost(
                getContext(), request_endDramaG, AvatarAiWorldEndDramaResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AvatarAiWorldEndDramaResponse avatarAiWorldEndDramaResponse = (AvatarAiWorldEndDramaResponse) response;
                        if (avatarAiWorldEndDramaResponse != null) {
                            new Dialog_StoryEnd(getContext(), avatarAiWorldEndDramaResponse, new Dialog_StoryEnd.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelectedPlay(int requestCode) {
                                    // The activity closes only when resetAll returns true.
                                    if (resetAll())
                                        closeUnityActivity();
                                    return false;
                                }

                                @Override
                                public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseArrayList) {
                                    return false;
                                }
                            }).show();
                        }
                    }
                }, true, true, true
        );
    }

    /**
     * Ends the instance and shows either the fail or the complete dialog, depending on isFinish.
     */
    private void network_endInstanceG(long avatarAiWorldTaskCompleteGameId) {
        Network_EndInstanceG request_endInstanceG = new Network_EndInstanceG();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_endInstanceG.setAvatarAiWorldInstanceGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByPost(
                getContext(), request_endInstanceG, AvatarAiWorldEndInstanceResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AvatarAiWorldEndInstanceResponse avatarAiWorldEndInstanceResponse = (AvatarAiWorldEndInstanceResponse) response;
                        if (avatarAiWorldEndInstanceResponse != null) {
                            // isFinish 2 opens the fail dialog and 1 opens the complete dialog.
                            // Any other value shows nothing, and the activity stays open.
                            if (avatarAiWorldEndInstanceResponse.getIsFinish()==2) {
                                Dialog_Challenge_Fail dialog_challenge_fail = new Dialog_Challenge_Fail(getContext(),
                                        avatarAiWorldEndInstanceResponse, new Dialog_Challenge_Fail.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelectedPlay(int requestCode) {
                                        // closeUnityActivity runs only when resetAll returns true.
                                        // Returning false leaves the dialog to its own default
                                        // handling.
                                        if (resetAll())
                                            closeUnityActivity();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelected(AvatarAiWorldEndInstanceResponse avatarAiWorldDialogResponseArrayList) {
                                        return false;
                                    }
                                });
                                dialog_challenge_fail.show();
                            } else if (avatarAiWorldEndInstanceResponse.getIsFinish()==1) {
                                Dialog_Challenge_Complete dialog_challenge_complete = new Dialog_Challenge_Complete(getContext(),
                                        avatarAiWorldEndInstanceResponse, new Dialog_Challenge_Complete.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelectedPlay(int requestCode) {
                                        if (resetAll())
                                            closeUnityActivity();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelected(AvatarAiWorldEndInstanceResponse avatarAiWorldDialogResponseArrayList) {
                                        return false;
                                    }
                                });
                                dialog_challenge_complete.show();
                            }
                        }
                    }
                }, true, true, true
        );
    }

    /**
     * Polls the instance dialog list. Status 1 counts toward the five-reply prompt, and status 2
     * either advances to the next entry or ends the instance.
     */
    private void network_selectInstanceDialogList() {
        Network_SelectInstanceDialogList request_selectInstanceDialogList = new Network_SelectInstanceDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_selectInstanceDialogList.setAvatarAiWorldInstanceGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_selectInstanceDialogList, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AiDialogResponse avatarAiWorldDialogResponse = (AiDialogResponse) response;
                        if (avatarAiWorldDialogResponse != null) {
                            // Each reply replaces the list completely, with no merge, so the list
                            // always holds only the latest snapshot. A null or empty server list
                            // leaves it empty.
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (avatarAiWorldDialogResponse.getList() != null && avatarAiWorldDialogResponse.getList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldDialogResponse.getList());
                            }

                            // Only status 1 and status 2 are handled. Any other status, a null
                            // response or a failure leaves the runnable queued, so polling simply
                            // continues.
                            if (avatarAiWorldDialogResponse.getBizStatus() == 1) {
                                count++;
                                // At 3 seconds per poll, the fifth status-1 reply arrives about 12
                                // seconds after the first one. The loop is removed before the
                                // confirm dialog appears, so no polls run while the user decides.
                                if (count == 5) {
                                    handler.removeCallbacks(runnable);
                                    new ConfirmDialog(getContext(), 275,
                                            "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                            "再等等", new ConfirmDialog.ClickListenerInterface() {
                                        // Giving up clears the counter, closes the chat dialog and
                                        // ends the instance. The result dialog for that request
                                        // then decides whether the activity closes.
                                        @Override
                                        public void doLeftJob() {
                                            count=0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            network_endInstanceG(avatarAiWorldTaskCompleteGameId);
                                        }

                                        @Override
                                        public void doRightJob() {
                                            // Posting the same runnable with a delay of 0 restarts
                                            // the 3-second loop at once. removeCallbacks only
                                            // works on this exact object, so a new Runnable here
                                            // could not be stopped later.
                                            handler.postDelayed(runnable,0);
                                        }
                                    }).show();
                                }
                            } else if (avatarAiWorldDialogResponse.getBizStatus() == 2) {
                                LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                                LogManager.i("clickType== " + clickType);
                                // The last index, not the size, is compared with clickType: with 4
                                // entries the last index is 3, so clickType 2 moves on through
                                // next(true) while clickType 3 ends the instance. An empty list
                                // gives -1 and always takes the ending branch for any clickType of
                                // -1 or more.
                                int size = avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1;
                                if (size > clickType) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnable);
                                    count=0;
                                    next(true);
                                } else {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnable);
                                    count=0;
                                    network_endInstanceG(avatarAiWorldTaskCompleteGameId);
                                }
                            }
                        }
                    }
                }, false, true, true
        );
    }

    /**
     * Read only by the explore poller, which dismisses it once that poll reports status 2.
     */
    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;

    /**
     * Polls the on-hook dialog list. It matches the instance poller, except that giving up or
     * running out of entries fetches the on-hook result instead of ending an instance.
     */
    private void network_selectOnHookDialogList() {
        Network_SelectOnHookDialogList request_selectOnHookDialogList = new Network_SelectOnHookDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_selectOnHookDialogList.setAvatarAiWorldOnHookExecId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_selectOnHookDialogList, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        // Only the on-hook poller stops on failure. The instance and explore
                        // pollers ignore failures and keep polling.
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnableHook);
                        count=0;
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AiDialogResponse avatarAiWorldDialogResponse = (AiDialogResponse) response;
                        if (avatarAiWorldDialogResponse != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (avatarAiWorldDialogResponse.getList() != null && avatarAiWorldDialogResponse.getList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldDialogResponse.getList());
                            }

                            if (avatarAiWorldDialogResponse.getBizStatus() == 1) {
                                count++;
                                if (count == 5) {
                                    handler.removeCallbacks(runnableHook);
                                    new ConfirmDialog(getContext(), 275,
                                            "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                            "再等等", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            count=0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            // Fetches the on-hook result; its confirm dialog
                                            // decides whether the activity closes.
                                            network_findOnHookExec();
                                        }

                                        @Override
                                        public void doRightJob() {
                                            handler.postDelayed(runnableHook,0);
                                        }
                                    }).show();
                                }
                            } else if (avatarAiWorldDialogResponse.getBizStatus() == 2) {
                                LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                                LogManager.i("clickType== " + clickType);
                                int size = avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1;
                                if (size > clickType) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableHook);
                                    count=0;
                                    next(true);
                                } else {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableHook);
                                    count=0;
                                    network_findOnHookExec();
                                }
                            }
                        }
                    }
                }, false, true, true
        );
    }

    /**
     * Fetches the on-hook result and asks the user to confirm before the activity is reset and
     * closed.
     */
    private void network_findOnHookExec() {
        Network_FindOnHookExec request_findOnHookExec = new Network_FindOnHookExec();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_findOnHookExec.setAvatarAiWorldOnHookExecId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_findOnHookExec, ResponseHookEnd.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        ResponseHookEnd responseHookEnd = (ResponseHookEnd) response;
                        if (responseHookEnd != null) {
                            String text = "";
                            // The extra line is added only when exp is not 0. For example, subName
                            // "A" with exp 5 appends a new line containing "[A]" followed by
                            // "+5%".
                            if (responseHookEnd.getExp() == 0) {
                                text = "";
                            } else {
                                text = "\n[" + responseHookEnd.getSubName() + "]熟悉度+" + responseHookEnd.getExp() + "%";
                            }
                            new ConfirmDialog(getContext(), 274,
                                    "提示", "事件观看结束"+text, "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                                // Cancelling only closes the prompt; the activity stays open.
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    // Confirming closes the activity only when resetAll returns
                                    // true.
                                    if (resetAll())
                                        closeUnityActivity();
                                }
                            }).show();
                        }
                    }
                }, false, true, true
        );
    }

    /**
     * Polls the explore dialog list. Giving up calls network_findExploreGame, while running out of
     * entries only stops the loop.
     */
    private void network_selectExploreDialogList() {
        Network_SelectExploreDialogList request_selectExploreDialogList = new Network_SelectExploreDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_selectExploreDialogList.setAvatarAiWorldExploreGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_selectExploreDialogList, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AiDialogResponse avatarAiWorldDialogResponse = (AiDialogResponse) response;
                        if (avatarAiWorldDialogResponse != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (avatarAiWorldDialogResponse.getList() != null && avatarAiWorldDialogResponse.getList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldDialogResponse.getList());
                            }

                            if (avatarAiWorldDialogResponse.getBizStatus() == 1) {
                                count++;
                                if (count == 5) {
                                    handler.removeCallbacks(runnableExplore);
                                    new ConfirmDialog(getContext(), 275,
                                            "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                            "再等等", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            count=0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            // Giving up on the explore poll goes to
                                            // network_findExploreGame rather than an end request.
                                            network_findExploreGame();
                                        }

                                        @Override
                                        public void doRightJob() {
                                            handler.postDelayed(runnableExplore,0);
                                        }
                                    }).show();
                                }
                            } else if (avatarAiWorldDialogResponse.getBizStatus() == 2) {
                                LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                                LogManager.i("clickType== " + clickType);
                                int size = avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1;
                                if (size > clickType) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableExplore);
                                    count=0;
                                    next(true);
                                } else {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableExplore);
                                    count=0;
                                }
                                // Both status-2 branches close the continue-explore dialog if it
                                // is showing. This poller sends no end request when the list is
                                // exhausted; it only stops.
                                if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {
                                    dialogRoleMapContinueExplore.dismiss();
                                }
                            }
                        }
                    }
                }, false, true, true
        );
    }
    /**
     * This is compared against the last index of the dialog list. When status 2 arrives,
     * next(true) runs only while at least one entry lies beyond it.
     */
    private int clickType;

}
