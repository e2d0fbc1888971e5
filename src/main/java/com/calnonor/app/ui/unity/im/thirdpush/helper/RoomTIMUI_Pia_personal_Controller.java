/*
 * Renders one custom chat-room message bubble. It inflates the personal message layout and fills
 * in three things: a sender tag, an emoji picture and the message text. The tag reads "@" plus
 * data.manager in white. It switches to "@我" in yellow when the logged-in user's id equals
 * data.scriptId. emojiId turns the emoji number in data.videoVerticalType into a drawable, which
 * Glide then loads. The message text gets a font read from the app assets, and each call builds a
 * fresh view and appends it to the parent group.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.script.MessageScriptLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

/**
 * 聊天房   --》  聊天气泡
 */
public class RoomTIMUI_Pia_personal_Controller {

    /**
     * Creates and attaches views, so it must be called on the UI thread, with a parent that is the
     * message holder's custom content group.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data, int position, MessageScriptLayout.OnItemLongClickListener onItemLongClickListener, MessageInfo info, Activity context) {
        LayoutInflater inflate = LayoutInflater.from(VCApplication.getInstance());
        // Inflating with a null root and attachToRoot false means the root element's layout_
        // attributes are not applied while inflating. The view is handed to addMessageContentView
        // on the next line instead.
        View view = inflate.inflate(R.layout.room_message_personal_layout, null, false);
        parent.addMessageContentView(view);

        TextView  text =  (TextView) view.findViewById(R.id.chat_time_tv);
        AppCompatTextView pia_user_name =  (AppCompatTextView) view.findViewById(R.id.controller_others_name);

        ImageView pia_user_img =  (ImageView) view.findViewById(R.id.controller_img);

        // This is the default tag for other senders. A null manager prints as "@null", because
        // string concatenation turns null into that text.
        pia_user_name.setText("@"+data.manager);
        pia_user_name.setTextColor(Color.parseColor("#FFFFFF"));

        //当前用户信息
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        // With no logged-in user, the white default tag stays. Only an id equal to scriptId
        // replaces it with the yellow "@我" tag.
        if(userEntity!=null){
           if(data.scriptId == userEntity.getUserId()){
               pia_user_name.setText("@"+"我");
               pia_user_name.setTextColor(Color.parseColor("#FFE81A"));
           }
        }

        // The placeholder shows while loading, and the error image shows if the resource fails.
        // Both use all_emoji_2, which differs from the all_emoji_1 that emojiId returns for
        // unknown numbers.
        Glide.with(VCApplication.getInstance())
                .load(emojiId(data.videoVerticalType))
                .placeholder(R.drawable.all_emoji_2)
                .error(R.drawable.all_emoji_2)
                .into(pia_user_img);
        // The typeface is read from the assets on every draw. It is applied even when no message
        // text is set below.
        text.setTypeface(Typeface.createFromAsset(VCApplication.getInstance().getAssets(),"fonts/vcoser_level.ttf"));

        // Null or blank text is skipped, so chat_time_tv keeps whatever text the inflated layout
        // already gives it.
        if (StringUtil.isNotBlank(data.text)) {
            text.setText(data.text);
        }

    }

    /**
     * 表情编号转为对应的图片资源，未知编号使用 all_emoji_1
     */
    private static int emojiId(int emojiId){
        // Numbers 2 to 44 map to the matching all_emoji drawable, and 54 maps to pia_room_54.
        // Every other value falls to all_emoji_1, including 1, 0, negatives and 45 to 53. Example:
        // 17 returns all_emoji_17, while 50 returns all_emoji_1. The parameter is reused to hold
        // the resource id that is returned.
        switch (emojiId){
            case 2:
                emojiId =R.drawable.all_emoji_2;
                break;
            case 3:
                emojiId =R.drawable.all_emoji_3;
                break;
            case 4:
                emojiId =R.drawable.all_emoji_4;
                break;
            case 5:
                emojiId =R.drawable.all_emoji_5;
                break;
            case 6:
                emojiId =R.drawable.all_emoji_6;
                break;
            case 7:
                emojiId =R.drawable.all_emoji_7;
                break;
            case 8:
                emojiId =R.drawable.all_emoji_8;
                break;
            case 9:
                emojiId =R.drawable.all_emoji_9;
                break;
            case 10:
                emojiId =R.drawable.all_emoji_10;
                break;
            case 11:
                emojiId =R.drawable.all_emoji_11;
                break;
            case 12:
                emojiId =R.drawable.all_emoji_12;
                break;
            case 13:
                emojiId =R.drawable.all_emoji_13;
                break;
            case 14:
                emojiId =R.drawable.all_emoji_14;
                break;
            case 15:
                emojiId =R.drawable.all_emoji_15;
                break;
            case 16:
                emojiId =R.drawable.all_emoji_16;
                break;
            case 17:
                emojiId =R.drawable.all_emoji_17;
                break;
            case 18:
                emojiId =R.drawable.all_emoji_18;
                break;
            case 19:
                emojiId =R.drawable.all_emoji_19;
                break;
            case 20:
                emojiId =R.drawable.all_emoji_20;
                break;
            case 21:
                emojiId =R.drawable.all_emoji_21;
                break;
            case 22:
                emojiId =R.drawable.all_emoji_22;
                break;
            case 23:
                emojiId =R.drawable.all_emoji_23;
                break;
            case 24:
                emojiId =R.drawable.all_emoji_24;
                break;
            case 25:
                emojiId =R.drawable.all_emoji_25;
                break;
            case 26:
                emojiId =R.drawable.all_emoji_26;
                break;
           case 27:
                emojiId =R.drawable.all_emoji_27;
                break;
            case 28:
                emojiId =R.drawable.all_emoji_28;
                break;
            case 29:
                emojiId =R.drawable.all_emoji_29;
                break;
            case 30:
                emojiId =R.drawable.all_emoji_30;
                break;
            case 31:
                emojiId =R.drawable.all_emoji_31;
                break;
            case 32:
                emojiId =R.drawable.all_emoji_32;
                break;
            case 33:
                emojiId =R.drawable.all_emoji_33;
                break;
            case 34:
                emojiId =R.drawable.all_emoji_34;
                break;
            case 35:
                emojiId =R.drawable.all_emoji_35;
                break;
            case 36:
                emojiId =R.drawable.all_emoji_36;
                break;
            case 37:
                emojiId =R.drawable.all_emoji_37;
                break;
            case 38:
                emojiId =R.drawable.all_emoji_38;
                break;
            case 39:
                emojiId =R.drawable.all_emoji_39;
                break;
            case 40:
                emojiId =R.drawable.all_emoji_40;
                break;
            case 41:
                emojiId =R.drawable.all_emoji_41;
                break;
            case 42:
                emojiId =R.drawable.all_emoji_42;
                break;
            case 43:
                emojiId =R.drawable.all_emoji_43;
                break;
            case 44:
                emojiId =R.drawable.all_emoji_44;
                break;
            case 54:
                emojiId =R.drawable.pia_room_54;
                break;
            default:
                emojiId =R.drawable.all_emoji_1;
        }

        return emojiId;
    }

}
