/*
 * Handles the early-end dialog's result by collecting getNumberOver from every focused option,
 * logging the numbers comma-joined, and passing the list to the game screen's
 * network_initiateGameOver.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.activity;

import com.calnonor.app.datamodel.Entity_Script_EarlyEnd;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_EarlyEnd;

import java.util.ArrayList;
import java.util.List;

class EarlyEndCallback implements Dialog_Pia_Script_EarlyEnd.OnSelectCompletedCallback {
    final Act_Script_GameStart gameStart;
    EarlyEndCallback(final Act_Script_GameStart gameStart) {
        this.gameStart = gameStart;
    }
    @Override
    public void onCompleted(int number, List<Entity_Script_EarlyEnd> lis) {
        List<Integer> numberList=new ArrayList<>();
        // A null or empty list skips the request entirely. A non-empty list with no focused option
        // still sends an empty list.
        if(lis!=null&&lis.size()>0){
            for (int j = 0; j < lis.size(); j++) {
                if(lis.get(j).isOnFocus()){
                    numberList.add(lis.get(j).getNumberOver());
                }
            }
            String num="";
            if(numberList.size()>0){
                for (int k = 0; k < numberList.size(); k++) {
                    num+=numberList.get(k)+",";
                }
                // Drops the trailing comma: options 2 and 5 build "2,5," and become "2,5". The
                // size check avoids taking a substring of an empty string.
                num=num.substring(0,num.length()-1);
            }
            LogManager.i("发起结束选项 "+num);
            this.gameStart.network_initiateGameOver(numberList);
        }

    }
}
