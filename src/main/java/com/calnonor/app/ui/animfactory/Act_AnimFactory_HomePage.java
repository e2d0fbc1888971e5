/*
 * Runs the anime factory home screen: a collapsing header holds upload and online-make buttons,
 * and below it a tabbed pager shows three work-list fragments. initView binds the views and then
 * builds the fragments, the pager adapter and the tab link. initListener wires the clicks and
 * watches the app bar, showing a floating copy of the two buttons only while the header is
 * collapsed. Upload picks a video, resolves its file path in onActivityResult, requires an .mp4,
 * shows a loading dialog and hands the file to OSSManager; a completed upload opens the release
 * screen and closes this one. Online make goes to the material library when logged in, otherwise
 * to login.
 */
package com.calnonor.app.ui.animfactory;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Video_Release;
import com.calnonor.app.ui.animfactory.activity.Act_AnimFactory_MaterialLibrary;
import com.calnonor.app.ui.animfactory.fragment.Fragment_AnimFactory_workList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 动漫工厂首页
 */
public class Act_AnimFactory_HomePage extends Base_Activity implements View.OnClickListener {

    private View_TitleBar titleBar_AnimFactory;
    private AppBarLayout appBar_AnimFactory;
    /**
     * Header buttons; the floating pair below repeats them, and onClick sends each pair to the
     * same action.
     */
    private Layout_CustomRoundRelativeLayout btn_AnimFactory_upload, btn_AnimFactory_makeOnline;
    private ViewPager vp_AnimFactory_viewPager;
    private FrameLayout fl_AnimFactory_float;
    private AppCompatButton btn_AnimFactory_float_upload, btn_AnimFactory_float_makeOnline;


    // 作品TabLayout
    private TabLayout tl_AnimFactory_tabsContainer;
    private NestedScrollView nsv_AnimFactory_scroll;

    // Fragment 列表
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index-aligned with the fragments added in initFragmentList; getPageTitle indexes this array
     * directly, so its length must match the fragment count.
     */
    private final String[] fragmentTitle = new String[]{"已发布", "审核中", "未通过"};

    // Fragment Adapter
    private WorksFragmentAdapter fragmentAdapter;

    /**
     * 已发布fragment
     */
    private Fragment_AnimFactory_workList frag_published;
    /**
     * 审核中fragment
     */
    private Fragment_AnimFactory_workList frag_inReview;
    /**
     * 未通过fragment
     */
    private Fragment_AnimFactory_workList frag_failed;


    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_animfactory_homepage;
    }

    @Override
    protected void initView() {
        titleBar_AnimFactory = (View_TitleBar) findViewById(R.id.titleBar_AnimFactory);

        appBar_AnimFactory = (AppBarLayout) findViewById(R.id.appBar_AnimFactory);
        btn_AnimFactory_upload = (Layout_CustomRoundRelativeLayout) findViewById(R.id.btn_AnimFactory_upload);
        btn_AnimFactory_makeOnline = (Layout_CustomRoundRelativeLayout) findViewById(R.id.btn_AnimFactory_makeOnline);
        tl_AnimFactory_tabsContainer = (TabLayout) findViewById(R.id.tl_AnimFactory_tabsContainer);
        nsv_AnimFactory_scroll = (NestedScrollView) findViewById(R.id.nsv_AnimFactory_scroll);
        vp_AnimFactory_viewPager = (ViewPager) findViewById(R.id.vp_AnimFactory_viewPager);
        fl_AnimFactory_float = (FrameLayout) findViewById(R.id.fl_AnimFactory_float);
        btn_AnimFactory_float_upload = (AppCompatButton) findViewById(R.id.btn_AnimFactory_float_upload);
        btn_AnimFactory_float_makeOnline = (AppCompatButton) findViewById(R.id.btn_AnimFactory_float_makeOnline);

        // Must run after the lookups above, because it needs the pager and tab views already
        // bound.
        initFragmentList();
    }

    /**
     * 初始化作品列表的fragment
     */
    private void initFragmentList() {
        // Each list gets a distinct int argument (0, 1, -1), and the order of add() calls sets the
        // tab order: the first fragment added pairs with the first title.
        frag_published = new Fragment_AnimFactory_workList(0);
        frag_published.setFragmentCache(true);
        fragmentList.add(frag_published);

        frag_inReview = new Fragment_AnimFactory_workList(1);
        frag_inReview.setFragmentCache(true);
        fragmentList.add(frag_inReview);

        frag_failed = new Fragment_AnimFactory_workList(-1);
        frag_failed.setFragmentCache(true);
        fragmentList.add(frag_failed);

        // The adapter keeps a reference to this same list and title array, so later changes to
        // either show through it.
        fragmentAdapter = new WorksFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);

        vp_AnimFactory_viewPager.setAdapter(fragmentAdapter);
        // Tab labels come from the adapter's getPageTitle, so the adapter must be set first.
        tl_AnimFactory_tabsContainer.setupWithViewPager(vp_AnimFactory_viewPager);
    }

    @Override
    protected void initListener() {
        // The title bar's back button just closes the activity.
        titleBar_AnimFactory.setGoBackBtnListener(this::finish);
        btn_AnimFactory_upload.setOnClickListener(this);
        btn_AnimFactory_makeOnline.setOnClickListener(this);

        btn_AnimFactory_float_upload.setOnClickListener(this);
        btn_AnimFactory_float_makeOnline.setOnClickListener(this);

        // Each branch builds fresh MATCH_PARENT params instead of editing the pager's current
        // ones, so only the bottom margin differs between states.
        appBar_AnimFactory.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 展开状态
                    fl_AnimFactory_float.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    vp_AnimFactory_viewPager.setLayoutParams(params);
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    fl_AnimFactory_float.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Reserves 70dp at the bottom of the pager, converted to pixels (for example
                    // 210px on a 3.0-density screen).
                    params.setMargins(0, 0, 0, DisplayUtil.dip2px(getContext(), 70));
                    vp_AnimFactory_viewPager.setLayoutParams(params);
                } else {
                    // 中间状态
                    fl_AnimFactory_float.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    vp_AnimFactory_viewPager.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResumeData() {
    }


    @Override
    public void onClick(View v) {
        if (v == btn_AnimFactory_upload || v == btn_AnimFactory_float_upload) {
            // A system chooser over ACTION_PICK on external video; the pick returns to
            // onActivityResult under RESULT_PICK.
            Intent pickVideoInt = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), "请选择视频");
            startActivityForResult(pickVideoInt, RESULT_PICK);
        } else if (v == btn_AnimFactory_makeOnline || v == btn_AnimFactory_float_makeOnline) {
            // 进行在线编辑素材选择
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // Only the online-make path checks login; the upload path does not.
            if (VCApplication.getInstance().isHasLogin()) {
                // 登录了
                IntentData.startNewActivity(this, Act_AnimFactory_MaterialLibrary.class, carryData);
            } else {
                // 没登录
                carryData.setNeedCompleteData(true);
                // Not logged in: login opens with needCompleteData set, and the material library
                // is not opened on this path.
                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData);
            }
        }
    }

    /**
     * Request code for the video pick, matched in onActivityResult.
     */
    private static final int RESULT_PICK = 101;
    /**
     * Kept as a field so the upload callbacks can dismiss it; null until the first valid pick.
     */
    private Dialog_Loading dialog_loading = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data goes on; a cancelled pick or any other request code
        // does nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) break;
                switch (requestCode) {
                    case RESULT_PICK:
                        // 选择视频
                        Uri chooseVideoUri = data.getData();
                        // MediaStore.Images.Media.DATA is the shared "_data" column, so it also
                        // yields a file path from a video URI.
                        String[] proj = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(chooseVideoUri, proj, null, null, null);
                        String chooseVideoPath = null;
                        // The path stays null if the cursor is null, has no rows, or lacks the
                        // column; a null path falls through to the MP4 toast.
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int actual_image_column_index = cursor.getColumnIndex(proj[0]);
                                if (actual_image_column_index >= 0) {
                                    chooseVideoPath = cursor.getString(actual_image_column_index);
                                }
                            }
                            cursor.close();
                        }

                        // The suffix check is case-sensitive: "clip.mp4" passes but "clip.MP4" is
                        // rejected.
                        if (StringUtil.isNotBlank(chooseVideoPath) && chooseVideoPath.endsWith(".mp4")) {
                            // 选择的视频信息有效
                            LogManager.e("chooseVideoPath : " + chooseVideoPath);
                            // 加载中
                            dialog_loading = new Dialog_Loading(getContext(), "正在进行视频同步...");
                            dialog_loading.show();
                            // 同步视频到服务器
                            uploadOSSFile(chooseVideoPath);
                        } else ToastUtil.toastShortMessage("本地上传仅支持MP4格式的视频内容哦~");
                        break;
                }
                break;
        }
    }

    /**
     * 上传视频到OSS文件服务器
     */
    private void uploadOSSFile(String localFilePath) {
        // A path that no longer names a regular file skips the upload; the else branch below
        // dismisses the dialog and shows the failure toast.
        File fileObj = new File(localFilePath);
        if (fileObj.isFile()) {
            // 当前上传目标为文件，将文件作为上传对象信息
            OSSManager ossManager = new OSSManager(getContext());

            // 创建一个当前的OSS上传文件信息类
            OSS_Local_FileBeUpload file_fileBeUpload = new OSS_Local_FileBeUpload();
            file_fileBeUpload.setFile(fileObj);
            file_fileBeUpload.setCreateTime(System.currentTimeMillis());
            // The name is "local_" followed by CommonUtil.getFourRandomCode().
            file_fileBeUpload.setFileName("local_" + CommonUtil.getFourRandomCode());
            file_fileBeUpload.setLocalFileUri(localFilePath);
            file_fileBeUpload.setFileType(401);

            // 提交上传
            ossManager.uploadLocalFile(file_fileBeUpload, 200, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                    // The dialog is dismissed first, so it is gone even when fileBeUpload is null
                    // and no navigation follows.
                    if (dialog_loading != null) dialog_loading.dismiss();
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    // With a null result, the user stays on this page with no message.
                    if (fileBeUpload != null) {
                        // 视频上传成功 -> 跳转到视频发布界面
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        // The release screen receives the uploaded file record and is marked as
                        // having completed video editing.
                        carryData.setVideoClipFunctionType(0);
                        carryData.setCarryOSSUploadFile(fileBeUpload);
                        carryData.setCompleteVideoEditing(true);
                        IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                        // Closing this page removes it from the back stack once the release screen
                        // is opened.
                        finish();
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {
                    // The failure list is not read; the user only sees a generic retry message.
                    ToastUtil.toastLongMessage("视频同步失败，请稍后再次尝试...");
                    if (dialog_loading != null) dialog_loading.dismiss();
                }
            });
        } else {
            // Reached when the picked path is not a regular file, such as after the file was
            // removed.
            if (dialog_loading != null) dialog_loading.dismiss();
            ToastUtil.toastLongMessage("视频同步失败，请稍后再次尝试...");
        }
    }

    /**
     * 作品列表Frag Adapter
     */
    public static class WorksFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public WorksFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] fragTitles) {
            // Only the visible page reaches RESUMED; the other pages are held at STARTED, so
            // per-page resume work runs on the shown tab only.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragments = fragments;
            this.adapter_FragTitles = fragTitles;
        }

        @Override
        public Fragment getItem(int position) {
            // Null is returned only for an empty list, and then getCount reports 0, so the pager
            // never asks for an item.
            return adapter_Fragments != null && adapter_Fragments.size() > 0 ? adapter_Fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return adapter_Fragments != null && adapter_Fragments.size() > 0 ? adapter_Fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check; this relies on the titles having one entry per fragment,
            // as set up in initFragmentList.
            return adapter_FragTitles[position];
        }
    }
}
