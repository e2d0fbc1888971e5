package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonor.app.ui.base.Base_Activity;

/**
 * Screen holding 22 bubble background views and switching how many of them show. The
 * showBubbleInfo methods must be called on the UI thread, because Android throws when a view's
 * visibility is changed from another thread.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {
    /**
     * None of these fields is null-checked before use. Every one must be bound to its view before
     * any showBubbleInfo method runs. An unbound field throws a NullPointerException partway
     * through, leaving the earlier bubbles changed and the later ones not.
     */
    private ConstraintLayout img_message_bubble_bg1;
    private ConstraintLayout img_message_bubble_bg2;
    private ConstraintLayout img_message_bubble_bg3;
    private ConstraintLayout img_message_bubble_bg4;
    private ConstraintLayout img_message_bubble_bg5;
    private ConstraintLayout img_message_bubble_bg6;
    private ConstraintLayout img_message_bubble_bg7;
    private ConstraintLayout img_message_bubble_bg8;
    private ConstraintLayout img_message_bubble_bg9;
    private ConstraintLayout img_message_bubble_bg10;

    /**
     * Every showBubbleInfo method here hides bubbles 11 to 22, and none of them shows these
     * bubbles.
     */
    private ConstraintLayout img_message_bubble_bg11;
    private ConstraintLayout img_message_bubble_bg12;
    private ConstraintLayout img_message_bubble_bg13;
    private ConstraintLayout img_message_bubble_bg14;
    private ConstraintLayout img_message_bubble_bg15;
    private ConstraintLayout img_message_bubble_bg16;
    private ConstraintLayout img_message_bubble_bg17;
    private ConstraintLayout img_message_bubble_bg18;
    private ConstraintLayout img_message_bubble_bg19;
    private ConstraintLayout img_message_bubble_bg20;

    /**
     * Adding a bubble field means adding a matching line to every showBubbleInfo method. A method
     * that skips it leaves that bubble in whatever state the previous call set.
     */
    private ConstraintLayout img_message_bubble_bg21;
    private ConstraintLayout img_message_bubble_bg22;

    // Each showBubbleInfoN shows the first N bubble backgrounds and hides the rest.
    private void showBubbleInfo10() {
        // Shows bubbles 1 to 10, the highest count any of these methods shows; 10 shown plus 12
        // hidden covers all 22.
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps each hidden bubble's space in the layout, so views
        // constrained to it do not move as the count changes.
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Each method sets all 22 views, so the result does not depend on which method ran before;
     * dropping from 9 to 2 needs no reset step.
     */
    private void showBubbleInfo9() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);

        // Bubble 10 is the first hidden one here; 9 shown plus 13 hidden accounts for all 22.
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 to 8.
     */
    private void showBubbleInfo8() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);

        // Bubbles 9 to 22 are hidden, 14 in all; 8 plus 14 gives 22.
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 to 7.
     */
    private void showBubbleInfo7() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);

        // Bubbles 8 to 22 are hidden, 15 in all; 7 plus 15 gives 22.
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 to 6.
     */
    private void showBubbleInfo6() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);

        // Bubbles 7 to 22 are hidden, 16 in all; 6 plus 16 gives 22.
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 to 5.
     */
    private void showBubbleInfo5() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);

        // Bubbles 6 to 22 are hidden, 17 in all; 5 plus 17 gives 22.
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 to 4.
     */
    private void showBubbleInfo4() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);

        // Bubbles 5 to 22 are hidden, 18 in all; 4 plus 18 gives 22.
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 to 3.
     */
    private void showBubbleInfo3() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);

        // Bubbles 4 to 22 are hidden, 19 in all; 3 plus 19 gives 22.
        img_message_bubble_bg4.setVisibility(View.INVISIBLE);
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * The visible prefix is bubbles 1 and 2.
     */
    private void showBubbleInfo2() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);

        // Bubbles 3 to 22 are hidden, 20 in all; 2 plus 20 gives 22.
        img_message_bubble_bg3.setVisibility(View.INVISIBLE);
        img_message_bubble_bg4.setVisibility(View.INVISIBLE);
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Bubble 1 stays visible in every one of these methods, so none of them hides all the bubbles.
     * A count of zero needs each view set separately.
     */
    private void showBubbleInfo1() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);

        // Bubbles 2 to 22 are hidden, 21 in all; 1 plus 21 gives 22.
        img_message_bubble_bg2.setVisibility(View.INVISIBLE);
        img_message_bubble_bg3.setVisibility(View.INVISIBLE);
        img_message_bubble_bg4.setVisibility(View.INVISIBLE);
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }
}
