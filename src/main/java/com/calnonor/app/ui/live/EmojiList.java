/*
 * Turns an integer emoji code into an Android drawable resource id with one static lookup, so
 * callers can show the image for a code. Codes 2 to 44 map one to one onto the numbered all_emoji
 * drawables, and code 54 maps to pia_room_54. Code 56 uses the second argument to pick one of six
 * random drawables. Every other code, including 1, 0, negatives and the gaps 45 to 53 and 55,
 * falls through to all_emoji_1. The class keeps no state, so calls are independent of each other.
 */
package com.calnonor.app.ui.live;

import com.calnonor.app.R;

public class EmojiList {

    /**
     * Returns a resource id, not the emoji code. The second argument is read only when the code is
     * 56, so emojiId(7, 3) and emojiId(7, 0) both give all_emoji_7.
     */
    public static int emojiId(int emojiId, int random) {
        // Starting from all_emoji_1 means any code without a case, such as 45 or -1, still yields
        // a drawable instead of 0.
        int image = R.drawable.all_emoji_1;
        switch (emojiId) {
            case 2:
                image = R.drawable.all_emoji_2;
                break;
            case 3:
                image = R.drawable.all_emoji_3;
                break;
            case 4:
                image = R.drawable.all_emoji_4;
                break;
            case 5:
                image = R.drawable.all_emoji_5;
                break;
            case 6:
                image = R.drawable.all_emoji_6;
                break;
            case 7:
                image = R.drawable.all_emoji_7;
                break;
            case 8:
                image = R.drawable.all_emoji_8;
                break;
            case 9:
                image = R.drawable.all_emoji_9;
                break;
            case 10:
                image = R.drawable.all_emoji_10;
                break;
            case 11:
                image = R.drawable.all_emoji_11;
                break;
            case 12:
                image = R.drawable.all_emoji_12;
                break;
            case 13:
                image = R.drawable.all_emoji_13;
                break;
            case 14:
                image = R.drawable.all_emoji_14;
                break;
            case 15:
                image = R.drawable.all_emoji_15;
                break;
            case 16:
                image = R.drawable.all_emoji_16;
                break;
            case 17:
                image = R.drawable.all_emoji_17;
                break;
            case 18:
                image = R.drawable.all_emoji_18;
                break;
            case 19:
                image = R.drawable.all_emoji_19;
                break;
            case 20:
                image = R.drawable.all_emoji_20;
                break;
            case 21:
                image = R.drawable.all_emoji_21;
                break;
            case 22:
                image = R.drawable.all_emoji_22;
                break;
            case 23:
                image = R.drawable.all_emoji_23;
                break;
            case 24:
                image = R.drawable.all_emoji_24;
                break;
            case 25:
                image = R.drawable.all_emoji_25;
                break;
            case 26:
                image = R.drawable.all_emoji_26;
                break;
            case 27:
                image = R.drawable.all_emoji_27;
                break;
            case 28:
                image = R.drawable.all_emoji_28;
                break;
            case 29:
                image = R.drawable.all_emoji_29;
                break;
            case 30:
                image = R.drawable.all_emoji_30;
                break;
            case 31:
                image = R.drawable.all_emoji_31;
                break;
            case 32:
                image = R.drawable.all_emoji_32;
                break;
            case 33:
                image = R.drawable.all_emoji_33;
                break;
            case 34:
                image = R.drawable.all_emoji_34;
                break;
            case 35:
                image = R.drawable.all_emoji_35;
                break;
            case 36:
                image = R.drawable.all_emoji_36;
                break;
            case 37:
                image = R.drawable.all_emoji_37;
                break;
            case 38:
                image = R.drawable.all_emoji_38;
                break;
            case 39:
                image = R.drawable.all_emoji_39;
                break;
            case 40:
                image = R.drawable.all_emoji_40;
                break;
            case 41:
                image = R.drawable.all_emoji_41;
                break;
            case 42:
                image = R.drawable.all_emoji_42;
                break;
            case 43:
                image = R.drawable.all_emoji_43;
                break;
            case 44:
                image = R.drawable.all_emoji_44;
                break;
            // This is the only case outside the numbered run, so codes 45 to 53 have no case and
            // fall back to all_emoji_1.
            case 54:
                image = R.drawable.pia_room_54;
                break;
            case 56:
                // Only values 1 to 6 select a drawable. emojiId(56, 4) gives random4, while
                // emojiId(56, 0) and emojiId(56, 7) both reach the else branch.
                if (random == 1) {
                    image = R.drawable.random1;
                } else if (random == 2) {
                    image = R.drawable.random2;
                } else if (random == 3) {
                    image = R.drawable.random3;
                } else if (random == 4) {
                    image = R.drawable.random4;
                } else if (random == 5) {
                    image = R.drawable.random5;
                } else if (random == 6) {
                    image = R.drawable.random6;
                } else {
                    // This is the only path that returns 0, which is Android's null resource id. A
                    // caller must treat it as "no image" rather than pass it on as a real
                    // drawable.
                    image = 0;
                }
                break;
        }
        // Never throws. The result is one of the listed drawables or 0.
        return image;
    }
}
