/*
 * Draws a ring of 18 prize cells that are lit one after another, like a marquee, to show a lucky
 * draw landing on one prize. It also shows two draw buttons with their costs. startGame starts a
 * background thread that sleeps for the interval from getInterruptTime and then posts one step of
 * the highlight to the UI thread. A Timer task calls tryToStop after 3 s for type 1 or 0.5 s for
 * type 2. From then on the interval changes until it reaches a target speed; the ring stops when
 * the lit cell equals stayIndex, and listener.onShop is called. The volatile flags are shared
 * between the background thread, the Timer thread and the UI thread.
 */
package com.calnonor.app.ui.luckdraw.limit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_LuckDraw;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.datamodel.Entity_LuckyDraw;
import com.calnonor.app.system.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LuckDrawView extends FrameLayout {

    private OnItemListener listener;
    private AppCompatImageView img_draw_once;
    private AppCompatImageView img_draw_ten_times;

    /**
     * The cells in ring order. The highlight runs from index 0 up to 17 and then wraps back to 0.
     */
    private final PrizeItemApi[] itemViewArr = new PrizeItemApi[18]; //item的数量, 根据你的需求设置
    /**
     * Keeps its value between games, so the next game starts moving from the cell where the last
     * one stopped.
     */
    private int currentIndex = 0; //当前正在运行的位置
    /**
     * Counts every tick that getInterruptTime has timed. startGame does not reset it, so the "one
     * full lap done" test in getInterruptTime stays true in later games.
     */
    private int currentTotal = 0; //当前运行的总数(次数)
    private final int stayIndex = 0; //本次需要停留的位置
    /**
     * These flags are written from the UI, Timer and game threads and read on the others, which is
     * why they are volatile.
     */
    private volatile boolean isMarqueeRunning = false;
    private volatile boolean isGameRunning = false; //是否开始开始游戏
    private volatile boolean isTryToStop = false; //是否尝试停止
    private static final int DEFAULT_SPEED = 80; //默认速度
    /**
     * The sleep in milliseconds between two highlight steps. A smaller value makes the ring move
     * faster; the value is held between MIN_SPEED and DEFAULT_SPEED.
     */
    private int currentSpeed = DEFAULT_SPEED; //中断间隔
    private static final int MIN_SPEED = 50; //最小速度

    private AppCompatTextView tv_once_Diamonds;
    private AppCompatTextView tv_ten_times_Diamonds;

    private List<Entity_PriceList> entity_priceLists = new ArrayList<>();
    private AppCompatImageView img_once_zuanshi;
    private AppCompatImageView img_ten_zuanshi;

    /**
     * The number of draw tickets. It decides whether the buttons show ticket costs or diamond
     * prices.
     */
    private int lotteryNumber;

    private PrizeItemView itemView1;
    private PrizeItemView itemView2;
    private PrizeItemView itemView3;
    private PrizeItemView itemView4;
    private PrizeItemView itemView5;
    private PrizeItemView itemView6;
    private PrizeItemView itemView7;
    private PrizeItemView itemView8;
    private PrizeItemView itemView9;
    private PrizeItemView itemView10;
    private PrizeItemView itemView11;
    private PrizeItemView itemView12;
    private PrizeItemView itemView13;
    private PrizeItemView itemView14;
    private PrizeItemView itemView15;
    private PrizeItemView itemView16;
    private PrizeItemView itemView17;
    private PrizeItemView itemView18;

    public LuckDrawView(Context context) {
        this(context, null);
    }

    public LuckDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts a thread that only sleeps in 500 ms steps for as long as isMarqueeRunning is
        // true.
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the flags before detach. This makes the game thread leave its loop and makes any
        // step already posted return without moving the ring.
        stopMarquee();
        super.onDetachedFromWindow();
    }

    /**
     * One Timer per view. Its single thread runs the stop tasks that startGame schedules.
     */
    Timer timer = new Timer();
    /**
     * Kept so that the next startGame can cancel a stop that has not run yet.
     */
    private TimerTask stopTask;

    public LuckDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initView, because initView looks up all the cells and
        // buttons by id.
        inflate(context, R.layout.view_lucky_mokey_panel, this);
        initView();
    }

    private void initView() {

        tv_once_Diamonds = (AppCompatTextView) findViewById(R.id.tv_once_Diamonds);
        tv_ten_times_Diamonds = (AppCompatTextView) findViewById(R.id.tv_ten_times_Diamonds);
        img_once_zuanshi = (AppCompatImageView) findViewById(R.id.img_once_zuanshi);
        img_ten_zuanshi = (AppCompatImageView) findViewById(R.id.img_ten_zuanshi);

        itemView1 = (PrizeItemView) findViewById(R.id.item1);
        itemView2 = (PrizeItemView) findViewById(R.id.item2);
        itemView3 = (PrizeItemView) findViewById(R.id.item3);
        itemView4 = (PrizeItemView) findViewById(R.id.item4);
        itemView5 = (PrizeItemView) findViewById(R.id.item5);
        itemView6 = (PrizeItemView) findViewById(R.id.item6);
        itemView7 = (PrizeItemView) findViewById(R.id.item7);
        itemView8 = (PrizeItemView) findViewById(R.id.item8);
        itemView9 = (PrizeItemView) findViewById(R.id.item9);
        itemView10 = (PrizeItemView) findViewById(R.id.item10);
        itemView11 = (PrizeItemView) findViewById(R.id.item11);
        itemView12 = (PrizeItemView) findViewById(R.id.item12);
        itemView13 = (PrizeItemView) findViewById(R.id.item13);
        itemView14 = (PrizeItemView) findViewById(R.id.item14);
        itemView15 = (PrizeItemView) findViewById(R.id.item15);
        itemView16 = (PrizeItemView) findViewById(R.id.item16);
        itemView17 = (PrizeItemView) findViewById(R.id.item17);
        itemView18 = (PrizeItemView) findViewById(R.id.item18);

        // The order in which the views are stored here decides the path the highlight takes round
        // the ring.
        itemViewArr[0] = itemView1;
        itemViewArr[1] = itemView2;
        itemViewArr[2] = itemView3;
        itemViewArr[3] = itemView4;
        itemViewArr[4] = itemView5;
        itemViewArr[5] = itemView6;
        itemViewArr[6] = itemView7;
        itemViewArr[7] = itemView8;
        itemViewArr[8] = itemView9;
        itemViewArr[9] = itemView10;
        itemViewArr[10] = itemView11;
        itemViewArr[11] = itemView12;
        itemViewArr[12] = itemView13;
        itemViewArr[13] = itemView14;
        itemViewArr[14] = itemView15;
        itemViewArr[15] = itemView16;
        itemViewArr[16] = itemView17;
        itemViewArr[17] = itemView18;

        img_draw_once = (AppCompatImageView) findViewById(R.id.img_draw_once);
        img_draw_ten_times = (AppCompatImageView) findViewById(R.id.img_draw_ten_times);

        img_draw_once.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so setOnItemListener must be called
                // before a button can be tapped. The once button reports type 1 and the ten-times
                // button reports type 2.
                listener.onClick(1);
            }
        });
        img_draw_ten_times.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(2);
            }
        });
    }

    /**
     * 停止马克那个
     */
    private void stopMarquee() {
        isMarqueeRunning = false;
        // No onShop call follows, because the game just ends without landing on a cell.
        isGameRunning = false;
        isTryToStop = false;
    }

    /**
     * 开始马克那个
     */
    private void startMarquee() {
        isMarqueeRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isMarqueeRunning) {
                    try {
                        Thread.sleep(500);
                    } catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 获取设置的间隔时间
     * @return long 毫秒
     */
    private long getInterruptTime(int drawLuckType) {
        // The interval is worked out again on every tick. Before a stop is asked for, the ring
        // speeds up once a full lap is done. Once isTryToStop is set, the speed moves toward the
        // target for that draw type.
        currentTotal++;
        //如果游戏正在停止中
        if(isTryToStop) {
            // Type 1 slows down by 10 ms per tick up to 80. For example, from 50 the ticks are 60,
            // 70 and 80, and after that the stop check in startGame can pass.
            if(drawLuckType == 1) {
                currentSpeed = currentSpeed + 10;
                if(currentSpeed > DEFAULT_SPEED) {
                    currentSpeed = DEFAULT_SPEED;
                }
            } else if(drawLuckType == 2) {
                // Type 2 speeds up by 18 ms per tick down to 50. For example, from 80 the ticks
                // are 62 and then 50, where the value is clamped.
                currentSpeed = currentSpeed - 18;
                LogManager.i("十连抽1" + currentSpeed);
                if(currentSpeed < MIN_SPEED) {
                    currentSpeed = MIN_SPEED;
                }
            }
        } else {
            // This is true from the 18th tick on. Each tick then takes 10 ms off: 80 becomes 70,
            // then 60, then 50, and the value stays at 50.
            if(currentTotal / itemViewArr.length > 0) {
                currentSpeed = currentSpeed - 10;
            }
            if(currentSpeed < MIN_SPEED) {
                currentSpeed = MIN_SPEED;
            }
        }
        return currentSpeed;
    }

    /**
     * 获取当前游戏状态
     * @return true代表正在游戏中
     */
    public boolean isGameRunning() {
        return isGameRunning;
    }

    /**
     * 开始游戏，stayIndex 是最后停留的位置
     */

    public void startGame(final int stayIndex, final Entity_LuckyDraw luckDraw, int drawLuckType) {
        // Calls made while a game is running are ignored, so only one game thread moves the ring
        // at a time.
        if(isGameRunning) {
            return;
        }
        isGameRunning = true;
        isTryToStop = false;
        // Only the speed and the stop flag are reset here. currentIndex and currentTotal carry
        // over from earlier games.
        currentSpeed = DEFAULT_SPEED;
        // Without this cancel, a stop from an earlier game that has not fired yet could set
        // isTryToStop too early in this game.
        if(stopTask != null) {
            stopTask.cancel();
        }
        //开启线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(isGameRunning) {
                    try {
                        // The sleep is computed on the background thread just before it starts, so
                        // each change of speed applies to the step that follows.
                        Thread.sleep(getInterruptTime(drawLuckType));
                    } catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                    //到时间了，切换到UI线程
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Steps that were queued before the game ended would otherwise still
                            // move the highlight past the cell it stopped on.
                            if(!isGameRunning) {
                                return;
                            }
                            int lastIndex = currentIndex;
                            currentIndex++;
                            // For example, from 17 the index goes to 18, which wraps to 0.
                            if(currentIndex >= itemViewArr.length) {
                                currentIndex = 0;
                            }
                            // The previous cell gets its overlay shown and its effect hidden. The
                            // current cell gets its overlay hidden and its effect shown.
                            itemViewArr[lastIndex].setFocus(false);
                            itemViewArr[currentIndex].setFocus(true);
                            itemViewArr[lastIndex].setAnimation(true);
                            itemViewArr[currentIndex].setAnimation(false);
                            //停留位置
                            if(drawLuckType == 1) {
                                // Type 1 stops only after it has slowed fully back to 80 ms. It
                                // then keeps going until it reaches stayIndex, so the last lap may
                                // be partly walked at 80 ms.
                                if(isTryToStop && currentSpeed == DEFAULT_SPEED) {
                                    if(stayIndex == currentIndex) {
                                        isGameRunning = false;
                                        listener.onShop(currentIndex, luckDraw);
                                        // The winning cell stays lit, but its effect animation is
                                        // hidden.
                                        itemViewArr[currentIndex].setFocus(true);
                                        itemViewArr[currentIndex].setAnimation(true);
                                    }
                                }
                            } else if(drawLuckType == 2) {
                                // Type 2 stops on stayIndex only once the ring has reached the
                                // fastest speed, 50 ms. Its effect animation is left showing.
                                if(isTryToStop && currentSpeed == MIN_SPEED) {
                                    if(stayIndex == currentIndex) {
                                        isGameRunning = false;
                                        listener.onShop(currentIndex, luckDraw);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }).start();

        // For any drawLuckType other than 1 or 2, no stop is scheduled and no stop check matches.
        // The ring then runs until stopMarquee is called.
        if(drawLuckType == 1) {
            //设置三秒后停止游戏
            timer.schedule(stopTask = new TimerTask() {
                @Override
                public void run() {
                    tryToStop();
                }
            }, 3000);
        } else if(drawLuckType == 2) {
            LogManager.i("十连抽3");
            //设置0.5秒后停止游戏
            timer.schedule(stopTask = new TimerTask() {
                @Override
                public void run() {
                    tryToStop();
                }
            }, 500);
        }


    }

    public void initializationView() {
        // Sets every cell to its idle look: overlay hidden and effect hidden.
        for(int i = 0; i < itemViewArr.length; i++) {
            itemViewArr[i].setFocus(true);
            itemViewArr[i].setAnimation(true);
        }
    }

    /**
     * 尝试停止
     */
    public void tryToStop() {
        // Only raises the flag; the ring keeps moving. The actual stop happens in the posted step
        // once the speed and the index conditions are met.
        isTryToStop = true;
    }

    //设置数据
    public void setData(List<Entity_LuckDraw> datas, List<Entity_PriceList> entity_priceLists) {

        // The list is cleared and refilled in place, so setLottery later reads the same prices
        // from it.
        if(this.entity_priceLists == null) {
            this.entity_priceLists = new ArrayList<>();
        } else {
            this.entity_priceLists.clear();
        }
        if(entity_priceLists != null && entity_priceLists.size() > 0) {
            this.entity_priceLists.addAll(entity_priceLists);
        }

        //item正常显示默认的图片
        if(datas != null) {
            // Cells are filled by position, so datas must have no more than 18 entries. With
            // fewer, the remaining cells keep what they showed before.
            for(int i = 0; i < datas.size(); i++) {
                itemViewArr[i].setUi(datas.get(i));
                itemViewArr[i].setFocus(true);
                itemViewArr[i].setAnimation(true);
            }
        }
        //钻石
        if(entity_priceLists != null) {

            // With more than 9 tickets, the ten-times button shows the ticket icon with "10". With
            // 1 to 9 tickets, it shows the diamond price. In both cases the once button shows the
            // ticket icon with "1".
            if(lotteryNumber > 0) {
                if(lotteryNumber > 9) {
                    img_ten_zuanshi.setImageResource(R.drawable.lucky_lottery_icon);
                    tv_ten_times_Diamonds.setText("10");
                } else {
                    // If several entries have type 1, the last one found sets the text.
                    for(int i = 0; i < entity_priceLists.size(); i++) {
                        if(entity_priceLists.get(i).getType() == 1) {
                            tv_ten_times_Diamonds.setText(entity_priceLists.get(i).getTenTimes()+"");
                        }
                    }
                    img_ten_zuanshi.setImageResource(R.drawable.store_chongzhi_zuanshi);
                }
                img_once_zuanshi.setImageResource(R.drawable.lucky_lottery_icon);
                tv_once_Diamonds.setText("1");
            } else {
                // With no tickets, both labels show type 1 prices. The icons are not changed here.
                for(int i = 0; i < entity_priceLists.size(); i++) {
                    if(entity_priceLists.get(i).getType() == 1) {
                        tv_once_Diamonds.setText(entity_priceLists.get(i).getOneTimes()+"");
                        tv_ten_times_Diamonds.setText(entity_priceLists.get(i).getTenTimes()+"");
                    }
                }
            }
        }
    }


    //设置抽卡卷
    public void setLottery(int number) {

        // Stored so that a later setData picks the same labels. For example, 12 tickets give
        // ticket icons with "10" and "1", and 3 tickets give a diamond price for ten draws and a
        // ticket "1" for one draw.
        lotteryNumber = number;

        if(lotteryNumber>0){
            if(lotteryNumber > 9) {
                img_ten_zuanshi.setImageResource(R.drawable.lucky_lottery_icon);
                tv_ten_times_Diamonds.setText("10");
            } else {
                for(int i = 0; i < entity_priceLists.size(); i++) {
                    if(entity_priceLists.get(i).getType() == 1) {
                        tv_ten_times_Diamonds.setText(entity_priceLists.get(i).getTenTimes()+"");
                    }
                }
                img_ten_zuanshi.setImageResource(R.drawable.store_chongzhi_zuanshi);
            }
            img_once_zuanshi.setImageResource(R.drawable.lucky_lottery_icon);
            tv_once_Diamonds.setText("1");
        }else {
            // This reads the prices stored by the last setData. Before any setData the list is
            // empty, so only the icons change.
            for(int i = 0; i < entity_priceLists.size(); i++) {
                if(entity_priceLists.get(i).getType() == 1) {
                    tv_once_Diamonds.setText(entity_priceLists.get(i).getOneTimes()+"");
                    tv_ten_times_Diamonds.setText(entity_priceLists.get(i).getTenTimes()+"");
                }
            }
            img_ten_zuanshi.setImageResource(R.drawable.store_chongzhi_zuanshi);
            img_once_zuanshi.setImageResource(R.drawable.store_chongzhi_zuanshi);
        }
    }

    //点击和最终中奖回调
    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * onClick reports which button was tapped. onShop is called on the UI thread with the index
     * where the ring stopped and the prize passed to startGame.
     */
    public interface OnItemListener {
        void onClick(int type);

        void onShop(int stayIndex, Entity_LuckyDraw drawPrize);
    }

}
