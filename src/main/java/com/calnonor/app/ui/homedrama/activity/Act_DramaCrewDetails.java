/*
 * Shows one crew passed in the intent and keeps its shared-role and shared-scene grids in step
 * with the server. initData fills the header from the crew object and starts both list requests;
 * each share dialog and each removal reloads only its own list when it completes. A removal goes
 * through a confirm dialog, then an edit request with opFlag 2, and reloads its list only on
 * success. Scene removal is offered only on the current user's own scenes. Role removal is offered
 * for whatever role the adapter reports through its second callback.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarCrewSharePlaceResponse;
import com.calnonor.app.datamodel.AvatarCrewShareRoleResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CrewSharePlaceEdit;
import com.calnonor.app.networkutils.networkmodel.Network_CrewShareRoleEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCrewSharePlaceList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCrewShareRoleList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Share_RoleList;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Share_SceneList;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Drama_Preview_Role;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Drama_Share_Background;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Drama_Share_Role;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧组详情：封面、名称、作者和公告，剧组共享的角色和场景。可共享自己的角色/场景，
 * 点角色预览，删除自己共享的角色/场景。
 */
public class Act_DramaCrewDetails extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_crew_back, img_crew_themeImg;
    private AppCompatTextView tv_crew_name, tv_crew_author, tv_crew_notice, tv_crew_share_role, tv_crew_share_scene;
    private RecyclerView rec_crew_roleList, rec_crew_sceneList;
    private Adapter_Share_RoleList adapterShareRoleList;
    private Adapter_Share_SceneList adapterShareSceneList;
    private AvatarCrewListResponse crew;
    /**
     * The same two lists are cleared and refilled on each successful load and then handed to the
     * adapters.
     */
    private final List<AvatarCrewShareRoleResponse> roleList = new ArrayList<>();
    private final List<AvatarCrewSharePlaceResponse> placeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_drama_crew_details;
    }

    @Override
    protected void getCurrentIntent() {
        // When the extra or its crew is missing, an empty AvatarCrewListResponse stands in so
        // later getters have an object. Its id is then null, which crewId turns into 0.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            crew = carryData.getAvatarCrewListResponse();
        }
        if (crew == null) {
            crew = new AvatarCrewListResponse();
        }
    }

    @Override
    protected void initView() {
        img_crew_back = findViewById(R.id.img_crew_back);
        img_crew_themeImg = findViewById(R.id.img_crew_themeImg);
        tv_crew_name = findViewById(R.id.tv_crew_name);
        tv_crew_author = findViewById(R.id.tv_crew_author);
        tv_crew_notice = findViewById(R.id.tv_crew_notice);
        tv_crew_share_role = findViewById(R.id.tv_crew_share_role);
        tv_crew_share_scene = findViewById(R.id.tv_crew_share_scene);
        rec_crew_roleList = findViewById(R.id.rec_crew_roleList);
        rec_crew_sceneList = findViewById(R.id.rec_crew_sceneList);
        // Both grids use three columns.
        rec_crew_roleList.setLayoutManager(new GridLayoutManager(this, 3));
        rec_crew_sceneList.setLayoutManager(new GridLayoutManager(this, 3));
        adapterShareRoleList = new Adapter_Share_RoleList(this);
        adapterShareSceneList = new Adapter_Share_SceneList(this);
        rec_crew_roleList.setAdapter(adapterShareRoleList);
        rec_crew_sceneList.setAdapter(adapterShareSceneList);
    }

    @Override
    protected void initData() {
        // The placeholder and error both use the default cover, so a missing or failing image
        // still shows one.
        Glide.with(this).load(crew.getThemeImg())
                .placeholder(R.drawable.script_cover)
                .error(R.drawable.script_cover)
                .into(img_crew_themeImg);
        tv_crew_name.setText(crew.getCrewName());
        tv_crew_author.setText(crew.getAuthorName());
        tv_crew_notice.setText(crew.getNotice());
        // The two loads run independently; each fills only its own list and adapter, so the order
        // in which they return does not matter.
        network_selectCrewShareRoleList();
        network_selectCrewSharePlaceList();
    }

    @Override
    protected void initListener() {
        img_crew_back.setOnClickListener(this);
        tv_crew_share_role.setOnClickListener(this);
        tv_crew_share_scene.setOnClickListener(this);
        adapterShareRoleList.setSelectedListener(new Adapter_Share_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemCheck(int position, Object item, boolean isCheck) {
                // A plain tap opens the role preview; the preview's callback does nothing here.
                AvatarCrewShareRoleResponse role = (AvatarCrewShareRoleResponse) item;
                if (role != null) {
                    new Dialog_Drama_Preview_Role(Act_DramaCrewDetails.this, role, new Dialog_Drama_Preview_Role.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected() {
                            return false;
                        }
                    }).show();
                }
                return false;
            }

            @Override
            public boolean onItemCheckSelected(int position, Object item, boolean isCheck) {
                final AvatarCrewShareRoleResponse role = (AvatarCrewShareRoleResponse) item;
                // A null item is ignored; otherwise the role is removed only after the user
                // confirms.
                if (role != null) {
                    confirm("是否取消共享此角色", new Runnable() {
                        @Override
                        public void run() {
                            network_crewShareRoleRemove(role);
                        }
                    });
                }
                return false;
            }
        });
        adapterShareSceneList.setSelectedListener(new Adapter_Share_SceneList.OnItemFocusListener() {
            @Override
            public boolean onItemCheck(int position, Object item, boolean isCheck) {
                return false;
            }

            @Override
            public boolean onItemCheckSelected(int position, Object item, boolean isCheck) {
                final AvatarCrewSharePlaceResponse place = (AvatarCrewSharePlaceResponse) item;
                // With no user entity the id is null. place.getUserId().equals(null) is false, so
                // no removal is offered.
                Long userId = getUserEntity() != null ? getUserEntity().getUserId() : null;
                // Only the scene's own sharer can remove it; taps on other scenes do nothing.
                if (place != null && place.getUserId() != null && place.getUserId().equals(userId)) {
                    confirm("是否取消共享此场景", new Runnable() {
                        @Override
                        public void run() {
                            network_crewSharePlaceRemove(place);
                        }
                    });
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_crew_back:
                finish();
                break;
            case R.id.tv_crew_share_role:
                // The role share dialog's callback reloads the role list so a newly shared role
                // appears.
                new Dialog_Drama_Share_Role(this, crewId(), new Dialog_Drama_Share_Role.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected() {
                        network_selectCrewShareRoleList();
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_crew_share_scene:
                // Only onCompleted does anything here; it reloads the scene list.
                new Dialog_Drama_Share_Background(this, crewId(), new Dialog_Drama_Share_Background.OnSelectCompletedCallback() {
                    @Override
                    public void onSelectedLabel(int position) {
                    }

                    @Override
                    public void onCenterClick(int position) {
                    }

                    @Override
                    public void onCompleted() {
                        network_selectCrewSharePlaceList();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private long crewId() {
        // A null id becomes 0 for the share dialogs, which take a primitive long.
        return crew.getAvatarCrewId() == null ? 0 : crew.getAvatarCrewId();
    }

    private com.calnonor.app.datamodel.Entity_User getUserEntity() {
        // The current user comes from the application singleton; callers here check it for null.
        return com.calnonor.app.system.VCApplication.getInstance().getUserEntity();
    }

    private void confirm(String content, final Runnable onConfirm) {
        // The right button runs onConfirm; the left button's callback does nothing.
        new General_ConfirmDialog(this, General_ConfirmDialog.DIALOG_CONFIRM, "提示", content, "取消", "确认", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doRightJob() {
                onConfirm.run();
            }

            @Override
            public void doLeftJob() {
            }
        }).setTextGrivate(Gravity.CENTER).show();
    }

    private void network_selectCrewShareRoleList() {
        Network_SelectCrewShareRoleList request = new Network_SelectCrewShareRoleList();
        // The id is sent as is, so it is null when the crew is the empty fallback.
        request.setAvatarCrewId(crew.getAvatarCrewId());
        // The failure and time-out callbacks are empty, so the grid keeps what it last showed.
        RequestManager.getInstance().requestListDataByGet(this, request, AvatarCrewShareRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                // getData is serialized back to JSON and parsed as a typed list; a null result
                // leaves the list empty.
                List<AvatarCrewShareRoleResponse> data = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarCrewShareRoleResponse.class);
                roleList.clear();
                if (data != null) {
                    roleList.addAll(data);
                }
                // The role adapter also receives the crew along with the list.
                adapterShareRoleList.setData(roleList, crew);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    private void network_selectCrewSharePlaceList() {
        Network_SelectCrewSharePlaceList request = new Network_SelectCrewSharePlaceList();
        request.setAvatarCrewId(crew.getAvatarCrewId());
        RequestManager.getInstance().requestListDataByGet(this, request, AvatarCrewSharePlaceResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                List<AvatarCrewSharePlaceResponse> data = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarCrewSharePlaceResponse.class);
                placeList.clear();
                if (data != null) {
                    // Example: of three scenes where one has an empty point list, two are shown.
                    for (AvatarCrewSharePlaceResponse place : data) {
                        // The scene tile shows the first point's cover, so scenes without points are left out.
                        if (place.getPointList() != null && place.getPointList().size() > 0) {
                            placeList.add(place);
                        }
                    }
                }
                adapterShareSceneList.setData(placeList);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    private void network_crewShareRoleRemove(AvatarCrewShareRoleResponse role) {
        Network_CrewShareRoleEdit request = new Network_CrewShareRoleEdit();
        // Both removal requests on this screen send opFlag 2.
        request.setOpFlag(2);
        request.setAvatarCrewId(crew.getAvatarCrewId());
        // A role removal names the crew, the role and the share record.
        request.setAvatarRoleId(role.getAvatarRoleId());
        request.setAvatarCrewShareRoleId(role.getAvatarCrewShareRoleId());
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                // The reload happens only after a successful removal, so the grid follows the
                // server's state.
                network_selectCrewShareRoleList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    private void network_crewSharePlaceRemove(AvatarCrewSharePlaceResponse place) {
        Network_CrewSharePlaceEdit request = new Network_CrewSharePlaceEdit();
        request.setOpFlag(2);
        request.setAvatarCrewId(crew.getAvatarCrewId());
        // A scene removal names the crew and the scene's AiDrawPhoto id.
        request.setAiDrawPhotoId(place.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                // The scene list is reloaded after a successful removal, which applies the
                // point-list filter again.
                network_selectCrewSharePlaceList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
}
