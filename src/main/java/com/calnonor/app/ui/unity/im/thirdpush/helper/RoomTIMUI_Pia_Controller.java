/*
 * Draws a room chat message whose background, onlooker count and emoji icon depend on fields of
 * the message. onDraw sets the text and background only when data.text is not blank, then always
 * loads an icon that emojiId chooses from videoVerticalType and random. emojiId maps each type
 * number to a drawable, and type 56 picks one of six role images using random. The same random
 * field is the onlooker count when backgroundType is 1, picks the background otherwise, and
 * selects the role image for type 56.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

public class RoomTIMUI_Pia_Controller {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageScriptLayout.OnItemLongClickListener onItemLongClickListener
            , final MessageInfo info, Activity context) {
        // Inflated without a parent and without attaching; addMessageContentView places the view
        // in the message bubble.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.room_message_layout, null, false);
        parent.addMessageContentView(view);
        TextView chatTimeTv = view.findViewById(R.id.chat_time_tv);
        LinearLayout llMessageBg = view.findViewById(R.id.ll_message_bg);
        AppCompatImageView controllerImg = view.findViewById(R.id.controller_img);
        AppCompatTextView tvOnlookers = view.findViewById(R.id.tv_onlookers);

        // VCoserLevel字体
        Typeface typeface = Typeface.createFromAsset(VCApplication.getInstance().getAssets(), "fonts/vcoser_level.ttf");
        // The typeface is set before the text check, so it applies even when the text is blank and
        // the layout's own text stays.
        chatTimeTv.setTypeface(typeface);
        // With blank or null text, the background, the onlooker visibility and the text all keep
        // the layout's defaults; only the icon below still changes.
        if (StringUtil.isNotBlank(data.text)) {
            // backgroundType 1 uses the ffdbc0-named background and shows random as the onlooker
            // count, so random 12 displays "12".
            if (data.backgroundType == 1) {
                llMessageBg.setBackgroundResource(R.drawable.bg_item_message_ffdbc0_radio_line);
                tvOnlookers.setVisibility(View.VISIBLE);
                tvOnlookers.setText(String.valueOf(data.random));
            } else {
                // In every other background type, random only selects the background: a positive
                // value uses the 61ff8f-named drawable, while zero or a negative value uses the
                // plain one.
                if (data.random > 0) {
                    llMessageBg.setBackgroundResource(R.drawable.bg_item_message_61ff8f_radio_line);
                } else {
                    llMessageBg.setBackgroundResource(R.drawable.bg_item_message_radio_line);
                }
                // GONE rather than INVISIBLE, so the hidden onlooker count takes no space in the
                // row.
                tvOnlookers.setVisibility(View.GONE);
            }

            chatTimeTv.setText(data.text);
        }

        LogManager.i("videoVerticalType" +data.videoVerticalType);
        // emojiId returns a drawable resource id, and all_emoji_2 is shown while it loads and if
        // it fails.
        Glide.with(VCApplication.getInstance())
                .load(emojiId(data.videoVerticalType,data.random))
                .placeholder(R.drawable.all_emoji_2)
                .error(R.drawable.all_emoji_2)
                .into(controllerImg);

    }

    // Unknown types fall back to all_emoji_1
    private static int emojiId(int VideoVerticalType,int random) {
        // The starting value is what a type without a matching case returns. Types 1 to 44 map to
        // all_emoji with the same number, so type 7 gives all_emoji_7.
        int id = R.drawable.all_emoji_1;
        // Only videoVerticalType selects the case; random matters only for case 56.
        switch (VideoVerticalType) {
            case 1:
                id = R.drawable.all_emoji_1;
                break;
            case 2:
                id = R.drawable.all_emoji_2;
                break;
            case 3:
                id = R.drawable.all_emoji_3;
                break;
            case 4:
                id = R.drawable.all_emoji_4;
                break;
            case 5:
                id = R.drawable.all_emoji_5;
                break;
            case 6:
                id = R.drawable.all_emoji_6;
                break;
            case 7:
                id = R.drawable.all_emoji_7;
                break;
            case 8:
                id = R.drawable.all_emoji_8;
                break;
            case 9:
                id = R.drawable.all_emoji_9;
                break;
            case 10:
                id = R.drawable.all_emoji_10;
                break;
            case 11:
                id = R.drawable.all_emoji_11;
                break;
            case 12:
                id = R.drawable.all_emoji_12;
                break;
            case 13:
                id = R.drawable.all_emoji_13;
                break;
            case 14:
                id = R.drawable.all_emoji_14;
                break;
            case 15:
                id = R.drawable.all_emoji_15;
                break;
            case 16:
                id = R.drawable.all_emoji_16;
                break;
            case 17:
                id = R.drawable.all_emoji_17;
                break;
            case 18:
                id = R.drawable.all_emoji_18;
                break;
            case 19:
                id = R.drawable.all_emoji_19;
                break;
            case 20:
                id = R.drawable.all_emoji_20;
                break;
            case 21:
                id = R.drawable.all_emoji_21;
                break;
            case 22:
                id = R.drawable.all_emoji_22;
                break;
            case 23:
                id = R.drawable.all_emoji_23;
                break;
            case 24:
                id = R.drawable.all_emoji_24;
                break;
            case 25:
                id = R.drawable.all_emoji_25;
                break;
            case 26:
                id = R.drawable.all_emoji_26;
                break;
            case 27:
                id = R.drawable.all_emoji_27;
                break;
            case 28:
                id = R.drawable.all_emoji_28;
                break;
            case 29:
                id = R.drawable.all_emoji_29;
                break;
            case 30:
                id = R.drawable.all_emoji_30;
                break;
            case 31:
                id = R.drawable.all_emoji_31;
                break;
            case 32:
                id = R.drawable.all_emoji_32;
                break;
            case 33:
                id = R.drawable.all_emoji_33;
                break;
            case 34:
                id = R.drawable.all_emoji_34;
                break;
            case 35:
                id = R.drawable.all_emoji_35;
                break;
            case 36:
                id = R.drawable.all_emoji_36;
                break;
            case 37:
                id = R.drawable.all_emoji_37;
                break;
            case 38:
                id = R.drawable.all_emoji_38;
                break;
            case 39:
                id = R.drawable.all_emoji_39;
                break;
            case 40:
                id = R.drawable.all_emoji_40;
                break;
            case 41:
                id = R.drawable.all_emoji_41;
                break;
            case 42:
                id = R.drawable.all_emoji_42;
                break;
            case 43:
                id = R.drawable.all_emoji_43;
                break;
            case 44:
                id = R.drawable.all_emoji_44;
                break;
            // 拍拍
            case 54:
                // Type 54 always returns pia_room_54, whatever random holds.
                id = R.drawable.pia_room_54;
                break;

            // 随机角色
            case 56:
                // Values 1 to 6 of random pick random1 to random6 with the same number, so random
                // 3 gives random3.
                if (random == 1) {
                    id = R.drawable.random1;
                } else if (random == 2) {
                    id = R.drawable.random2;
                } else if (random == 3) {
                    id = R.drawable.random3;
                } else if (random == 4) {
                    id = R.drawable.random4;
                } else if (random == 5) {
                    id = R.drawable.random5;
                } else if (random == 6) {
                    id = R.drawable.random6;
                } else {
                    // For type 56, any random outside 1 to 6 returns 0 instead of the all_emoji_1
                    // default.
                    id = 0;
                }
                break;
        }

        // The single return after the switch means each case only assigns id, and the value set
        // last is returned.
        return id;
    }
}
