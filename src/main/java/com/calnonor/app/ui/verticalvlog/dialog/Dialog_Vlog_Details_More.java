/*
 * Shows a full-width action menu anchored to the bottom of the screen for one vlog post, drawn as
 * a grid of icon-and-label cells that come from two parallel lists, imagelist and textlist.
 * initView picks one of thirteen fixed entry sequences, then hands the lists to
 * Adapter_Vlog_Details_More. The choice depends on whether the post's user id matches
 * entityUser's, on the post's master value (1, 2 or anything else), and on whether
 * onCheckedPosition is above zero; the highlight, vSelection and comment-video hide flags then
 * pick the label shown in a given slot. Grid clicks reach the caller through MoreDialogListener.
 * After a toggle, the caller calls setClickData or setClickDataVselection, which overwrite fixed
 * slots in place and refresh the grid; the adapter those two methods and initListener use is
 * created only in initView, so initView must run first.
 */
package com.calnonor.app.ui.verticalvlog.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_Vlog_Details_More;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * Implements View.OnClickListener only for the cancel button; grid cell clicks go through the
 * adapter listener registered in initListener instead.
 */
public class Dialog_Vlog_Details_More extends Base_Dialog implements View.OnClickListener {
    // 获取上下文
    private final Activity mCtx;
    private TextView more_cancel;
    private GridView gridView;
    private Adapter_Vlog_Details_More adapter;
    /**
     * Index i of imagelist and index i of textlist describe the same grid cell, so every branch
     * below adds to both lists at the same index, and every update method sets both lists at the
     * same index.
     */
    private final List<Integer> imagelist = new ArrayList<>();
    private final List<String> textlist = new ArrayList<>();
    /**
     * Set in initView to the signed-in user's id from VCApplication, or -1 when VCApplication has
     * no user entity.
     */
    private long ownerId = 0;
    /**
     * Supplies the owner id, master value, highlight flag and vSelection flag that initView uses
     * to choose the layout.
     */
    private final Entity_Vlog posts;
    // 视频主标题
    private String title;
    /**
     * May be null: the hide checks test it before reading getHide, and a null value then selects
     * the hide entry rather than the unhide entry.
     */
    private final Entity_Script_videoList script_CommentVideo;
    //更多回调
    private final MoreDialogListener mMoreDialogListener;
    /**
     * A value of zero or below selects the top-level layouts; a value above zero selects the
     * layouts the existing comments mark as comment posts (评论贴), which can add a hide entry.
     */
    private final int onCheckedPosition;
    /**
     * Its user id is compared with the post's owner to choose the own-post layouts, and with the
     * comment video's owner in the branches that check that owner.
     */
    private final Entity_User entityUser;

    /**
     * Callback through which a clicked grid cell's string is passed back to whoever opened the
     * dialog.
     */
    public interface MoreDialogListener {
        void MoreDialog(String data);
    }

    /**
     * Only stores its arguments; no view is touched and the lists stay empty until initView fills
     * them.
     */
    public Dialog_Vlog_Details_More(Activity activity, Entity_Vlog posts, int onCheckedPosition, Entity_Script_videoList script_CommentVideo, Entity_User entityUser, MoreDialogListener moreListener) {
        super(activity, R.style.dialog_Transparent);
        this.mCtx = activity;
        this.posts = posts;
        this.script_CommentVideo = script_CommentVideo;
        this.entityUser = entityUser;
        this.mMoreDialogListener = moreListener;
        this.onCheckedPosition = onCheckedPosition;
    }

    /**
     * Inflates the menu layout with a null parent. It then pins the window to the bottom and
     * stretches it to the full display width in pixels, so the grid spans the screen.
     */
    @Override
    protected void setContentLayout() {
        //布局
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_vlog_details_more, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //布局宽度
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        // Lets the back key cancel the dialog; Android's cancel goes through dismiss, so playback
        // also resumes on that path.
        setCancelable(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the entry lists once, by filling positions 0 upward with add(index, ...), which here
     * behaves as an append. The position an entry gets is what setClickData and
     * setClickDataVselection later rely on when they overwrite slots by index.
     */
    @Override
    protected void initView() {
        //我的ID
        ownerId = VCApplication.getInstance().getUserEntity() != null ? VCApplication.getInstance().getUserEntity().getUserId() : -1;
        //取消按钮
        more_cancel = findViewById(R.id.more_cancel);
        //功能列表
        gridView = findViewById(R.id.gridView);
        // Clearing matters because add(0, ...) on a non-empty list inserts in front of the old
        // entries; a second call without clearing would shift every slot and double the menu.
        if (imagelist != null) {
            imagelist.clear();
        }
        if (textlist != null) {
            textlist.clear();
        }
        //自己的视频
        if (posts.getUserId() == entityUser.getUserId()) {
            // Own post with master 1. Both variants start with the highlight entry at slot 0, and
            // setClickData rewrites that slot when onCheckedPosition is zero or below.
            if (posts.getMaster() == 1) {
                // Own, master 1, top level: six entries, with highlight at 0, then beautify,
                // re-edit, download and GIF, then delete at 5.
                if (onCheckedPosition <= 0) {
                    //判断是否已经精华贴
                    if (posts.getHighlight() == 1) {
                        imagelist.add(0, R.drawable.vlog_more_jingtie_no);
                        textlist.add(0, "取消精华帖");
                    } else {
                        imagelist.add(0, R.drawable.vlog_more_jingtie);
                        textlist.add(0, "添加精华帖");
                    }
                    //美化
                    imagelist.add(1, R.drawable.vlog_more_meihua);
                    textlist.add(1, "美化");
                    //重新编辑
                    imagelist.add(2, R.drawable.vlog_more_reedit);
                    textlist.add(2, "重新编辑");
                    //下载
                    imagelist.add(3, R.drawable.vlog_more_download);
                    textlist.add(3, "下载");
                    //生成表情包
                    imagelist.add(4, R.drawable.vlog_more_gif);
                    textlist.add(4, "生成表情包");
                    //删除
                    imagelist.add(5, R.drawable.vlog_more_delete);
                    textlist.add(5, "删除");

                    //评论贴
                } else {
                    //判断是否已经精华贴
                    if (posts.getHighlight() == 1) {
                        imagelist.add(0, R.drawable.vlog_more_jingtie_no);
                        textlist.add(0, "取消精华帖");
                    } else {
                        imagelist.add(0, R.drawable.vlog_more_jingtie);
                        textlist.add(0, "添加精华帖");
                    }
                    //美化
                    imagelist.add(1, R.drawable.vlog_more_meihua);
                    textlist.add(1, "美化");
                    //重新编辑
                    imagelist.add(2, R.drawable.vlog_more_reedit);
                    textlist.add(2, "重新编辑");
                    //下载
                    imagelist.add(3, R.drawable.vlog_more_download);
                    textlist.add(3, "下载");
                    //生成表情包
                    imagelist.add(4, R.drawable.vlog_more_gif);
                    textlist.add(4, "生成表情包");
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.add(5, R.drawable.vlog_more_nohide);
                        textlist.add(5, "取消隐藏");
                    } else {
                        //屏蔽
                        imagelist.add(5, R.drawable.vlog_more_hide);
                        textlist.add(5, "隐藏");
                    }
                    //删除
                    imagelist.add(6, R.drawable.vlog_more_delete);
                    textlist.add(6, "删除");

                }
            } else
                if (posts.getMaster() == 2) {
                    if (onCheckedPosition <= 0) {
                        //判断是否已经精华贴
                        if (posts.getHighlight() == 1) {
                            imagelist.add(0, R.drawable.vlog_more_jingtie_no);
                            textlist.add(0, "取消精华帖");
                        } else {
                            imagelist.add(0, R.drawable.vlog_more_jingtie);
                            textlist.add(0, "添加精华帖");
                        }
                        //美化
                        imagelist.add(1, R.drawable.vlog_more_meihua);
                        textlist.add(1, "美化");
                        //重新编辑
                        imagelist.add(2, R.drawable.vlog_more_reedit);
                        textlist.add(2, "重新编辑");
                        //下载
                        imagelist.add(3, R.drawable.vlog_more_download);
                        textlist.add(3, "下载");
                        //生成表情包
                        imagelist.add(4, R.drawable.vlog_more_gif);
                        textlist.add(4, "生成表情包");
                        //判断是否已经v选
                        if (posts.getvSelection() == 1) {
                            // Slot 5 holds the vSelection entry for own master-2 posts, the slot
                            // setClickDataVselection rewrites when the poster matches entityUser.
                            // Example: highlight 1 and vSelection 0 give 取消精华帖, 美化, 重新编辑, 下载,
                            // 生成表情包 and 添加到V选.
                            imagelist.add(5, R.drawable.vlog_more_vxuan_no);
                            textlist.add(5, "取消V选");
                        } else {
                            imagelist.add(5, R.drawable.vlog_more_vxuan);
                            textlist.add(5, "添加到V选");
                        }
                        //评论贴
                    } else {

                        //美化
                        imagelist.add(0, R.drawable.vlog_more_meihua);
                        textlist.add(0, "美化");
                        //重新编辑
                        imagelist.add(1, R.drawable.vlog_more_reedit);
                        textlist.add(1, "重新编辑");
                        //下载
                        imagelist.add(2, R.drawable.vlog_more_download);
                        textlist.add(2, "下载");
                        //生成表情包
                        imagelist.add(3, R.drawable.vlog_more_gif);
                        textlist.add(3, "生成表情包");
                        //判断视频是否被屏蔽
                        if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                            //取消屏蔽
                            imagelist.add(4, R.drawable.vlog_more_nohide);
                            textlist.add(4, "取消隐藏");
                        } else {
                            //屏蔽
                            imagelist.add(4, R.drawable.vlog_more_hide);
                            textlist.add(4, "隐藏");
                        }

                        //删除
                        imagelist.add(5, R.drawable.vlog_more_delete);
                        textlist.add(5, "删除");

                    }
                } else if (onCheckedPosition <= 0) {
                    //美化
                    imagelist.add(0, R.drawable.vlog_more_meihua);
                    textlist.add(0, "美化");
                    //重新编辑
                    imagelist.add(1, R.drawable.vlog_more_reedit);
                    textlist.add(1, "重新编辑");
                    //下载
                    imagelist.add(2, R.drawable.vlog_more_download);
                    textlist.add(2, "下载");
                    //生成表情包
                    imagelist.add(3, R.drawable.vlog_more_gif);
                    textlist.add(3, "生成表情包");
                    //删除
                    imagelist.add(4, R.drawable.vlog_more_delete);
                    textlist.add(4, "删除");
                } else if (script_CommentVideo.getUserId() == entityUser.getUserId()) {
                    //美化
                    imagelist.add(0, R.drawable.vlog_more_meihua);
                    textlist.add(0, "美化");
                    //重新编辑
                    imagelist.add(1, R.drawable.vlog_more_reedit);
                    textlist.add(1, "重新编辑");
                    //下载
                    imagelist.add(2, R.drawable.vlog_more_download);
                    textlist.add(2, "下载");
                    //生成表情包
                    imagelist.add(3, R.drawable.vlog_more_gif);
                    textlist.add(3, "生成表情包");
                    //删除
                    imagelist.add(4, R.drawable.vlog_more_delete);
                    textlist.add(4, "删除");
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.add(5, R.drawable.vlog_more_nohide);
                        textlist.add(5, "取消隐藏");
                    } else {
                        //屏蔽
                        imagelist.add(5, R.drawable.vlog_more_hide);
                        textlist.add(5, "隐藏");
                    }
                } else {
                    //评论贴
                    //下载
                    imagelist.add(0, R.drawable.vlog_more_download);
                    textlist.add(0, "下载");
                    //生成表情包
                    imagelist.add(1, R.drawable.vlog_more_gif);
                    textlist.add(1, "生成表情包");
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.add(2, R.drawable.vlog_more_nohide);
                        textlist.add(2, "取消隐藏");
                    } else {
                        //屏蔽
                        imagelist.add(2, R.drawable.vlog_more_hide);
                        textlist.add(2, "隐藏");
                    }

                }
            //不是自己的视频
        } else if (posts.getMaster() == 1) {
            // Someone else's post with master 1: no beautify or re-edit entries, but the highlight
            // entry at slot 0 and the delete entry remain.
            if (onCheckedPosition <= 0) {
                //判断是否已经精华贴
                if (posts.getHighlight() == 1) {
                    imagelist.add(0, R.drawable.vlog_more_jingtie_no);
                    textlist.add(0, "取消精华帖");
                } else {
                    imagelist.add(0, R.drawable.vlog_more_jingtie);
                    textlist.add(0, "添加精华帖");
                }
                //下载
                imagelist.add(1, R.drawable.vlog_more_download);
                textlist.add(1, "下载");
                //生成表情包
                imagelist.add(2, R.drawable.vlog_more_gif);
                textlist.add(2, "生成表情包");
                //删除
                imagelist.add(3, R.drawable.vlog_more_delete);
                textlist.add(3, "删除");

                //评论贴
            } else {
                //判断是否已经精华贴
                if (posts.getHighlight() == 1) {
                    imagelist.add(0, R.drawable.vlog_more_jingtie_no);
                    textlist.add(0, "取消精华帖");
                } else {
                    imagelist.add(0, R.drawable.vlog_more_jingtie);
                    textlist.add(0, "添加精华帖");
                }
                //下载
                imagelist.add(1, R.drawable.vlog_more_download);
                textlist.add(1, "下载");
                //生成表情包
                imagelist.add(2, R.drawable.vlog_more_gif);
                textlist.add(2, "生成表情包");
                //删除
                imagelist.add(3, R.drawable.vlog_more_delete);
                textlist.add(3, "删除");
                //判断视频是否被屏蔽
                if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                    //取消屏蔽
                    imagelist.add(4, R.drawable.vlog_more_nohide);
                    textlist.add(4, "取消隐藏");
                } else {
                    //屏蔽
                    imagelist.add(4, R.drawable.vlog_more_hide);
                    textlist.add(4, "隐藏");
                }

            }
        } else
            if (posts.getMaster() == 2) {
                // Someone else's post with master 2: the top-level variant puts delete at 3 and
                // the vSelection entry at 4.
                if (onCheckedPosition <= 0) {
                    //判断是否已经精华贴
                    if (posts.getHighlight() == 1) {
                        imagelist.add(0, R.drawable.vlog_more_jingtie_no);
                        textlist.add(0, "取消精华帖");
                    } else {
                        imagelist.add(0, R.drawable.vlog_more_jingtie);
                        textlist.add(0, "添加精华帖");
                    }
                    //下载
                    imagelist.add(1, R.drawable.vlog_more_download);
                    textlist.add(1, "下载");
                    //生成表情包
                    imagelist.add(2, R.drawable.vlog_more_gif);
                    textlist.add(2, "生成表情包");
                    //删除
                    imagelist.add(3, R.drawable.vlog_more_delete);
                    textlist.add(3, "删除");
                    //判断是否已经v选
                    if (posts.getvSelection() == 1) {
                        // Slot 4 is the slot setClickDataVselection rewrites for master-2 posts
                        // whose owner is not entityUser.
                        imagelist.add(4, R.drawable.vlog_more_vxuan_no);
                        textlist.add(4, "取消V选");
                    } else {
                        imagelist.add(4, R.drawable.vlog_more_vxuan);
                        textlist.add(4, "添加到V选");
                    }

                    //评论贴
                } else {
                    //下载
                    imagelist.add(0, R.drawable.vlog_more_download);
                    textlist.add(0, "下载");
                    //生成表情包
                    imagelist.add(1, R.drawable.vlog_more_gif);
                    textlist.add(1, "生成表情包");
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.add(2, R.drawable.vlog_more_nohide);
                        textlist.add(2, "取消隐藏");
                    } else {
                        //屏蔽
                        imagelist.add(2, R.drawable.vlog_more_hide);

                        textlist.add(2, "隐藏");
                    }
                    //删除
                    imagelist.add(3, R.drawable.vlog_more_delete);
                    textlist.add(3, "删除");
                }
            } else if (onCheckedPosition > 0 && script_CommentVideo.getUserId() == entityUser.getUserId()) {
                //美化
                imagelist.add(0, R.drawable.vlog_more_meihua);
                textlist.add(0, "美化");
                //重新编辑
                imagelist.add(1, R.drawable.vlog_more_reedit);
                textlist.add(1, "重新编辑");
                //下载
                imagelist.add(2, R.drawable.vlog_more_download);
                textlist.add(2, "下载");
                //生成表情包
                imagelist.add(3, R.drawable.vlog_more_gif);
                textlist.add(3, "生成表情包");
                //举报
                imagelist.add(4, R.drawable.vlog_more_jvbao);
                textlist.add(4, "举报");
                //删除
                imagelist.add(5, R.drawable.vlog_more_delete);
                textlist.add(5, "删除");
            } else {
                //评论贴
                //下载
                imagelist.add(0, R.drawable.vlog_more_download);
                textlist.add(0, "下载");
                //生成表情包
                imagelist.add(1, R.drawable.vlog_more_gif);
                textlist.add(1, "生成表情包");
                //举报
                imagelist.add(2, R.drawable.vlog_more_jvbao);
                textlist.add(2, "举报");
            }


        // The update methods change these same list objects and then call notifyDataSetChanged on
        // this adapter; initListener also needs this instance, so it must exist before those
        // calls.
        adapter = new Adapter_Vlog_Details_More(mCtx, imagelist, textlist);
        gridView.setAdapter(adapter);
    }

    /**
     * 设置分享内容
     */
    public Dialog_Vlog_Details_More setShareContent(String title) {
        // Stores the title and returns this dialog so the call can be chained before
        // initiateSharing.
        this.title = title;
        return this;
    }

    /**
     * 显示dialog
     */
    public void initiateSharing() {
        // Only calls show(); the entries shown are the ones initView built.
        show();
    }

    /**
     * 点击更多设置结果
     */

    public void setClickData(Entity_Vlog posts, Entity_Script_videoList script_CommentVideo) {

        // Rewrites in place the one slot whose label can toggle, using the fresh posts and
        // script_CommentVideo arguments but the stored entityUser and onCheckedPosition. The
        // argument's owner and master value must match those seen in initView, or the slot index
        // will point at a different entry.
        if (onCheckedPosition <= 0) {
            // At top level with master 1 or 2, slot 0 is the highlight entry in all four initView
            // layouts, so only that slot changes.
            if (posts.getMaster() > 0) {
                //已经精华帖
                if (posts.getHighlight() == 1) {
                    imagelist.set(0, R.drawable.vlog_more_jingtie_no);
                    textlist.set(0, "取消精华帖");
                }
                //未加精华帖
                else {
                    imagelist.set(0, R.drawable.vlog_more_jingtie);
                    textlist.set(0, "添加精华帖");
                }
            }

        } else if (posts.getUserId() == entityUser.getUserId()) {

            // For own posts these indices mirror initView: hide is at slot 5 for master 1, at slot
            // 4 for master 2, and at slot 5 or 2 for other masters depending on the comment
            // video's owner.
            if (posts.getMaster() == 1) {
                //判断视频是否被屏蔽
                if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                    //取消屏蔽
                    imagelist.set(5, R.drawable.vlog_more_nohide);
                    textlist.set(5, "取消隐藏");

                } else {
                    //屏蔽
                    imagelist.set(5, R.drawable.vlog_more_hide);
                    textlist.set(5, "隐藏");
                }
            } else if (posts.getMaster() == 2) {
                //判断视频是否被屏蔽
                if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                    //取消屏蔽
                    imagelist.set(4, R.drawable.vlog_more_nohide);
                    textlist.set(4, "取消隐藏");
                } else {
                    //屏蔽
                    imagelist.set(4, R.drawable.vlog_more_hide);
                    textlist.set(4, "隐藏");
                }
            } else {
                // Reads script_CommentVideo's user id before any null test, so a comment video
                // must be supplied on this path.
                if (script_CommentVideo.getUserId() == entityUser.getUserId()) {
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.set(5, R.drawable.vlog_more_nohide);
                        textlist.set(5, "取消隐藏");

                    } else {
                        //屏蔽
                        imagelist.set(5, R.drawable.vlog_more_hide);
                        textlist.set(5, "隐藏");
                    }
                } else {
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.set(2, R.drawable.vlog_more_nohide);
                        textlist.set(2, "取消隐藏");

                    } else {
                        //屏蔽
                        imagelist.set(2, R.drawable.vlog_more_hide);
                        textlist.set(2, "隐藏");
                    }
                }

            }

            //不是自己上传的
        } else if (posts.getMaster() == 1) {
            //判断视频是否被屏蔽
            if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                //取消屏蔽
                imagelist.set(4, R.drawable.vlog_more_nohide);
                // For someone else's master-1 comment post, initView put hide at slot 4, after
                // delete at 3.
                textlist.set(4, "取消隐藏");


            } else {
                //屏蔽
                imagelist.set(4, R.drawable.vlog_more_hide);
                textlist.set(4, "隐藏");
            }

        } else if (posts.getMaster() == 2) {
            //判断视频是否被屏蔽
            if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                //取消屏蔽
                imagelist.set(2, R.drawable.vlog_more_nohide);
                // For someone else's master-2 comment post, initView put hide at slot 2, between
                // GIF and delete.
                textlist.set(2, "取消隐藏");

            } else {
                //屏蔽
                imagelist.set(2, R.drawable.vlog_more_hide);
                textlist.set(2, "隐藏");
            }

        } else {

            // initView gives this layout no hide entry, so no slot is rewritten here.

        }

        // Without this call the grid keeps drawing the old icon and label even though the lists
        // changed.
        adapter.notifyDataSetChanged();

    }
    /*
     * 刷新点击更多V选数据
     */

    public void setClickDataVselection(Entity_Vlog posts, Entity_Script_videoList script_CommentVideo) {

        // Same slot map as setClickData, except at top level: there it refreshes the vSelection
        // entry of master-2 posts instead of the highlight entry.
        if (onCheckedPosition <= 0) {
            if (posts.getMaster() == 2) {
                //判断是否我自己的贴
                if (posts.getUserId() == entityUser.getUserId()) {
                    //判断是否已经V选
                    if (posts.getvSelection() == 1) {
                        // Own master-2 top-level layout: the vSelection entry is the sixth cell,
                        // at slot 5.
                        imagelist.set(5, R.drawable.vlog_more_vxuan_no);
                        textlist.set(5, "取消V选");
                    } else {
                        imagelist.set(5, R.drawable.vlog_more_vxuan);
                        textlist.set(5, "添加到V选");
                    }
                }
                //不是我的贴
                else {
                    //判断是否已经V选
                    if (posts.getvSelection() == 1) {
                        // Another user's master-2 top-level layout: the vSelection entry sits at
                        // slot 4 because beautify and re-edit are absent.
                        imagelist.set(4, R.drawable.vlog_more_vxuan_no);
                        textlist.set(4, "取消V选");
                    } else {
                        imagelist.set(4, R.drawable.vlog_more_vxuan);
                        textlist.set(4, "添加到V选");
                    }
                }
            }
        } else if (posts.getUserId() == entityUser.getUserId()) {

            // For comment posts the branches repeat setClickData's hide-slot rewrites with the
            // same indices.
            if (posts.getMaster() == 1) {
                //判断视频是否被屏蔽
                if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                    //取消屏蔽
                    imagelist.set(5, R.drawable.vlog_more_nohide);
                    textlist.set(5, "取消隐藏");

                } else {
                    //屏蔽
                    imagelist.set(5, R.drawable.vlog_more_hide);
                    textlist.set(5, "隐藏");
                }
            } else if (posts.getMaster() == 2) {
                //判断视频是否被屏蔽
                if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                    //取消屏蔽
                    imagelist.set(4, R.drawable.vlog_more_nohide);
                    textlist.set(4, "取消隐藏");
                } else {
                    //屏蔽
                    imagelist.set(4, R.drawable.vlog_more_hide);
                    textlist.set(4, "隐藏");
                }
            } else {
                // As in setClickData, this reads script_CommentVideo before its null test, so it
                // must not be null on this path.
                if (script_CommentVideo.getUserId() == entityUser.getUserId()) {
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.set(5, R.drawable.vlog_more_nohide);
                        textlist.set(5, "取消隐藏");
                    } else {
                        //屏蔽
                        imagelist.set(5, R.drawable.vlog_more_hide);
                        textlist.set(5, "隐藏");
                    }
                } else {
                    //判断视频是否被屏蔽
                    if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                        //取消屏蔽
                        imagelist.set(2, R.drawable.vlog_more_nohide);
                        textlist.set(2, "取消隐藏");
                    } else {
                        //屏蔽
                        imagelist.set(2, R.drawable.vlog_more_hide);
                        textlist.set(2, "隐藏");
                    }
                }

            }

        }
        //不是自己上传的
        else if (posts.getMaster() == 1) {
            //判断视频是否被屏蔽
            if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                //取消屏蔽
                imagelist.set(4, R.drawable.vlog_more_nohide);
                textlist.set(4, "取消隐藏");


            } else {
                //屏蔽
                imagelist.set(4, R.drawable.vlog_more_hide);
                textlist.set(4, "隐藏");
            }

        } else if (posts.getMaster() == 2) {
            //判断视频是否被屏蔽
            if (script_CommentVideo != null && script_CommentVideo.getHide() == 1) {
                //取消屏蔽
                imagelist.set(2, R.drawable.vlog_more_nohide);
                textlist.set(2, "取消隐藏");

            } else {
                //屏蔽
                imagelist.set(2, R.drawable.vlog_more_hide);
                textlist.set(2, "隐藏");
            }

        } else {

            // initView gives this layout no hide entry, so no slot is rewritten here.

        }

        // Refreshes the grid so the rewritten vSelection or hide cell is redrawn.
        adapter.notifyDataSetChanged();

    }

    /**
     * 关闭dialog执行播放
     */
    @Override
    public void dismiss() {
        // Every close goes through here, including the cancel button and back-key cancellation, so
        // closing the menu always hands control back to the player.
        super.dismiss();

        // Restarts the shared MediaPlayerManager instance rather than a player owned by this
        // dialog.
        MediaPlayerManager.instance().start();


    }

    @Override
    protected void initListener() {
        // 取消
        more_cancel.setOnClickListener(this);
        // Uses the adapter created in initView, so this must run after it. Each cell click
        // forwards whatever string the adapter reports straight to the caller without dismissing
        // the dialog.
        adapter.setOnItemClickListener(new Adapter_Vlog_Details_More.MoreListener() {
            @Override
            public void MoreTogether(String data) {
                // mMoreDialogListener is called with no null test, so the constructor needs a
                // non-null listener.
                mMoreDialogListener.MoreDialog(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel button is wired to this listener, so this check is the only action it
        // takes.
        if (id == R.id.more_cancel) {
            dismiss();
        }
    }
}
