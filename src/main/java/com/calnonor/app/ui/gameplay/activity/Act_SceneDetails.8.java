package com.calnonor.app.ui.gameplay.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

/**
 * Screen that shows one cover per numbered slot, 3 to 15, each slot backed by its own group of
 * five views and its own showCoverN method.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {
    /**
     * Compared with each cover's game id to decide whether location 4 earns the completed bubble
     * and label. Until assigned it holds 0.
     */
    private long avatarAiWorldGameId;
    /**
     * Each slot group is a creator line, bubble background, label, round avatar and content text.
     * The number suffix ties the group to the showCoverN that fills it.
     */
    private AppCompatTextView tv_creatorName10;
    private AppCompatImageView img_bubble_bg10, img_leabel10;
    private View_CustomRoundHeadView crv_message_bubble_head10;
    private AppCompatTextView tv_stateTitle10;

    private AppCompatTextView tv_creatorName11;
    private AppCompatImageView img_bubble_bg11, img_leabel11;
    private View_CustomRoundHeadView crv_message_bubble_head11;
    private AppCompatTextView tv_stateTitle11;

    private AppCompatTextView tv_creatorName12;
    private AppCompatImageView img_bubble_bg12, img_leabel12;
    private View_CustomRoundHeadView crv_message_bubble_head12;
    private AppCompatTextView tv_stateTitle12;

    private AppCompatTextView tv_creatorName13;
    private AppCompatImageView img_bubble_bg13, img_leabel13;
    private View_CustomRoundHeadView crv_message_bubble_head13;
    private AppCompatTextView tv_stateTitle13;

    private AppCompatTextView tv_creatorName14;
    private AppCompatImageView img_bubble_bg14, img_leabel14;
    private View_CustomRoundHeadView crv_message_bubble_head14;
    private AppCompatTextView tv_stateTitle14;

    private AppCompatTextView tv_creatorName15;
    private AppCompatImageView img_bubble_bg15, img_leabel15;
    private View_CustomRoundHeadView crv_message_bubble_head15;
    private AppCompatTextView tv_stateTitle15;

    private AppCompatTextView tv_creatorName3;
    private AppCompatImageView img_bubble_bg3, img_leabel3;
    private View_CustomRoundHeadView crv_message_bubble_head3;
    private AppCompatTextView tv_stateTitle3;

    private AppCompatTextView tv_creatorName4;
    private AppCompatImageView img_bubble_bg4, img_leabel4;
    private View_CustomRoundHeadView crv_message_bubble_head4;
    private AppCompatTextView tv_stateTitle4;

    private AppCompatTextView tv_creatorName5;
    private AppCompatImageView img_bubble_bg5, img_leabel5;
    private View_CustomRoundHeadView crv_message_bubble_head5;
    private AppCompatTextView tv_stateTitle5;

    private AppCompatTextView tv_creatorName6;
    private AppCompatImageView img_bubble_bg6, img_leabel6;
    private View_CustomRoundHeadView crv_message_bubble_head6;
    private AppCompatTextView tv_stateTitle6;

    private AppCompatTextView tv_creatorName7;
    private AppCompatImageView img_bubble_bg7, img_leabel7;
    private View_CustomRoundHeadView crv_message_bubble_head7;
    private AppCompatTextView tv_stateTitle7;

    private AppCompatTextView tv_creatorName8;
    private AppCompatImageView img_bubble_bg8, img_leabel8;
    private View_CustomRoundHeadView crv_message_bubble_head8;
    private AppCompatTextView tv_stateTitle8;

    private AppCompatTextView tv_creatorName9;
    private AppCompatImageView img_bubble_bg9, img_leabel9;
    private View_CustomRoundHeadView crv_message_bubble_head9;
    private AppCompatTextView tv_stateTitle9;

    /**
     * Fills slot 3 from one UserPlayInfo: avatar, label, bubble background, content and creator
     * line. cover must not be null. showCover4 to showCover15 repeat this body for their own
     * views, so a rule change here must be made in all thirteen methods.
     */
    private void showCover3(UserPlayInfo cover) {
        // Glide.with(this activity) ties the load to the activity's lifecycle, so Glide pauses or
        // drops it as the activity stops or is destroyed. A null head URL and a failed load both
        // end on the default head icon, since error is set and no fallback is.
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        // into() clears any earlier request on this head view. Calling showCover3 again for
        // another cover cannot let an older, slower load overwrite the new avatar.
        requestBuilder.into(crv_message_bubble_head3);
        // getLocation() is unboxed on every branch, so a null location throws NullPointerException
        // before any label is drawn. Values 1, 2 and 3 each pick a label; any other value leaves
        // img_leabel3 showing its previous image.
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel3.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel3.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel3.setImageResource(R.drawable.hook_label);
        }
        // equals boxes the primitive avatarAiWorldGameId to a Long. The check passes only when the
        // getter returns a Long of the same value: a numerically equal Integer never matches, and
        // a null result throws NullPointerException here.
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            // Location 4 changes both the bubble and the label only when the cover's game id
            // matches this screen's. Under another id, location 4 gets the plain bubble and no
            // label call at all, so the label keeps its earlier image.
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg3.setImageResource(R.drawable.end_hook_bubble_bg);
                // Location 4 matches none of the 1 to 3 branches above, so nothing in this call
                // overwrites the completed label.
                img_leabel3.setImageResource(R.drawable.hook_label_complete);
            } else {
                // The bubble background is written on every path, so a slot filled twice never
                // keeps a stale end bubble. The label has no such reset.
                img_bubble_bg3.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg3.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle3.setText(cover.getPlayContent());
        // String concatenation turns a null name into the visible text "——null".
        tv_creatorName3.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 4 views.
     */
    private void showCover4(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head4);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel4.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel4.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel4.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg4.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel4.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg4.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg4.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle4.setText(cover.getPlayContent());
        tv_creatorName4.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 5 views.
     */
    private void showCover5(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head5);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel5.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel5.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel5.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg5.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel5.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg5.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg5.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle5.setText(cover.getPlayContent());
        tv_creatorName5.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 6 views.
     */
    private void showCover6(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head6);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel6.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel6.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel6.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg6.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel6.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg6.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg6.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle6.setText(cover.getPlayContent());
        tv_creatorName6.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 7 views.
     */
    private void showCover7(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head7);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel7.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel7.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel7.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg7.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel7.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg7.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg7.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle7.setText(cover.getPlayContent());
        tv_creatorName7.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 8 views.
     */
    private void showCover8(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head8);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel8.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel8.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel8.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg8.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel8.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg8.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg8.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle8.setText(cover.getPlayContent());
        tv_creatorName8.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 9 views.
     */
    private void showCover9(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head9);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel9.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel9.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel9.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg9.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel9.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg9.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg9.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle9.setText(cover.getPlayContent());
        tv_creatorName9.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 10 views.
     */
    private void showCover10(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head10);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel10.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel10.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel10.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg10.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel10.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg10.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg10.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle10.setText(cover.getPlayContent());
        tv_creatorName10.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 11 views.
     */
    private void showCover11(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head11);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel11.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel11.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel11.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg11.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel11.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg11.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg11.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle11.setText(cover.getPlayContent());
        tv_creatorName11.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 12 views.
     */
    private void showCover12(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head12);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel12.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel12.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel12.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg12.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel12.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg12.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg12.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle12.setText(cover.getPlayContent());
        tv_creatorName12.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 13 views.
     */
    private void showCover13(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head13);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel13.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel13.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel13.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg13.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel13.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg13.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg13.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle13.setText(cover.getPlayContent());
        tv_creatorName13.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 14 views.
     */
    private void showCover14(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head14);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel14.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel14.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel14.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg14.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel14.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg14.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg14.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle14.setText(cover.getPlayContent());
        tv_creatorName14.setText("——" + cover.getName());
    }

    /**
     * Same rules as showCover3, applied to the slot 15 views.
     */
    private void showCover15(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head15);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel15.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel15.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel15.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg15.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel15.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg15.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg15.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle15.setText(cover.getPlayContent());
        tv_creatorName15.setText("——" + cover.getName());
    }
}
