/*
 * Compares a role's saved proficiency with a newly received one and tells the user what changed.
 * TaggingRole stores the selected role model through SharedPreferenceUtil, and a later check reads
 * it back as the baseline. judgmentLogic then picks one outcome: a role-play level dialog, which
 * may chain to a voice (cv) level dialog; an experience toast; or a fallback dialog when no saved
 * role with a positive id exists. The saved model is cleared when the chosen outcome ends, so the
 * next comparison needs a fresh TaggingRole. The caller's LevelChanged_Listener is told levelUp,
 * expUp or noChanged.
 */
package com.calnonor.app.ui.levelmonitor;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.levelmonitor.tips.Dialog_LevelChanged;
import com.calnonor.app.ui.levelmonitor.tips.Toast_LevelChanged;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * 角色经验检查器,历史记录与本地经验值对比,提示升级/经验变化
 */
public class RoleLevelMonitor {
    /**
     * Eager singleton. It keeps no context or listener; check passes them on to judgmentLogic.
     */
    private final static RoleLevelMonitor instance = new RoleLevelMonitor();
    public static RoleLevelMonitor getInstance() {
        return instance;
    }
    private RoleLevelMonitor() {

    }

    //设置当前角色  切换标记的模型
    public void TaggingRole(Entity_PersonModel_ES personModel_es){
        // Must run before check, because the model saved here, with its
        // getUserOfPersonProficiencyResponse snapshot, is the baseline that judgmentLogic compares
        // against.
        SharedPreferenceUtil.saveSelectedPersonModel(personModel_es);
    }

    //对比经验并提示变化
    public void check(Context mCtx,Entity_PersonModelProficiency personModelProficiency  , int apRecovery, LevelChanged_Listener listener){
        // A null proficiency returns quietly: no dialog or toast is shown, and no listener method
        // is called.
        if(personModelProficiency != null){
            judgmentLogic(mCtx,personModelProficiency,apRecovery,listener);
        }
    }

    /**
     * Every branch runs inside one try. An exception raised before this method returns clears the
     * saved model and reports noChanged, so a failed comparison does not leave its baseline behind
     * for the next check.
     */
    private void judgmentLogic(final Context mCtx,final Entity_PersonModelProficiency personModelProficiency  ,  int apRecovery,final LevelChanged_Listener listener){
        try {
            final Entity_PersonModel_ES personModel =  SharedPreferenceUtil.getSelectedPersonModel();
            LogManager.i(getClass().getSimpleName() + "\n" + "缓存经验：" +"\n" + JSON.toJSONString(personModel == null ? null : personModel.getUserOfPersonProficiencyResponse()) +
                "\n对比经验：" + "\n" + JSON.toJSONString(personModelProficiency));
            // A saved model counts only if its id is positive. A null model or an id of 0 or less
            // falls to the last branch, which takes the name from the new proficiency and passes
            // an empty image.
            if(personModel != null && personModel.getPersonModelId() > 0) {
                Dialog_LevelChanged dialog_levelChanged;
                // With no saved proficiency snapshot there is nothing to diff, so the new level is
                // shown as a level-up.
                if(personModel.getUserOfPersonProficiencyResponse() == null){
                    //初始化数据
                    dialog_levelChanged = new Dialog_LevelChanged(mCtx);
                    // Runs when the first dialog is dismissed. The cv dialog follows only when
                    // both cv level and cv experience are above 0; otherwise the saved model is
                    // cleared here. Either way, the clear happens only after the last dialog of
                    // the chain is dismissed.
                    dialog_levelChanged.setListener((integer, data) -> {
                        LogManager.i(getClass().getSimpleName() + "\n" + "enter Listener");
                        if(personModelProficiency.getCvLevel() > 0 && personModelProficiency.getCvLevelExp() > 0){
                            Dialog_LevelChanged dialog_cvLevelChanged = new Dialog_LevelChanged(mCtx);
                            dialog_cvLevelChanged.setListener((dataType, data1) -> {
                                SharedPreferenceUtil.clearPersonModel();
                            });
                            dialog_cvLevelChanged.show();
                            dialog_cvLevelChanged.setCvLevel(personModel.getPersonModelCover11(),personModel.getPersonModelName() , personModelProficiency.getCvLevel());
                        }else{
                            SharedPreferenceUtil.clearPersonModel();
                        }

                    });
                    dialog_levelChanged.show();
                    LogManager.i("entity.getLevel() : [" + personModelProficiency.getLevel() + "]");
                    // setLevel writes into the view fields that initView assigns, and here it is
                    // called only after show().
                    dialog_levelChanged.setLevel(personModel.getPersonModelCover11(),personModel.getPersonModelName() , personModelProficiency.getLevel());
                    // levelUp fires right after the dialog is shown, not when the user closes it.
                    if(listener != null){
                        listener.levelUp();
                    }
                }else{
                    // Only a strictly higher level counts as a level-up; an equal or lower level
                    // goes to the experience toast. Example: saved level 3 and new level 4 open
                    // the dialog, while saved 4 and new 4 show the toast.
                    if(personModelProficiency.getLevel() > personModel.getUserOfPersonProficiencyResponse().getLevel() ){
                        //等级提升
                        dialog_levelChanged = new Dialog_LevelChanged(mCtx);
                        dialog_levelChanged.setListener((dataType, data) -> {
                            // Here the cv dialog needs the cv level to have risen against the
                            // snapshot, unlike the first-time branch, which only needs a positive
                            // cv level and cv experience.
                            if(personModelProficiency.getCvLevel() > personModel.getUserOfPersonProficiencyResponse().getCvLevel()){
                                Dialog_LevelChanged dialog_cvLevelChanged = new Dialog_LevelChanged(mCtx);
                                dialog_cvLevelChanged.setListener((integer, data1) -> {
                                    SharedPreferenceUtil.clearPersonModel();
                                });
                                dialog_cvLevelChanged.show();
                                dialog_cvLevelChanged.setCvLevel(personModel.getPersonModelCover11(),personModel.getPersonModelName() , personModelProficiency.getCvLevel());
                            }else{
                                SharedPreferenceUtil.clearPersonModel();
                            }
                        });
                        dialog_levelChanged.show();
                        dialog_levelChanged.setLevel(personModel.getPersonModelCover11(),personModel.getPersonModelName() , personModelProficiency.getLevel());
                        if(listener != null){
                            listener.levelUp();
                        }
                    }else{
                        //经验值变化
                        LogManager.i("Toast_LevelChanged().getPersonModelCover11() : " + personModel.getPersonModelCover11());
                        // The toast gets deltas, not totals: a saved levelExp of 120 and a new one
                        // of 150 show +30. Cv experience is diffed the same way, while apRecovery
                        // is passed through unchanged.
                        new Toast_LevelChanged().showExp(mCtx,personModel.getPersonModelCover11()
                            ,personModelProficiency.getLevelExp() - personModel.getUserOfPersonProficiencyResponse().getLevelExp(),
                            personModelProficiency.getCvLevelExp() - personModel.getUserOfPersonProficiencyResponse().getCvLevelExp(),apRecovery);
                        // There is no dialog to wait for, so the saved model is cleared at once.
                        SharedPreferenceUtil.clearPersonModel();
                        if(listener != null){
                            listener.expUp();
                        }
                    }
                }
            }else{
                Dialog_LevelChanged dialog_LevelChanged = new Dialog_LevelChanged(mCtx);
                dialog_LevelChanged.setListener((integer, data) -> {
                    if(personModelProficiency.getCvLevel() > 0 && personModelProficiency.getCvLevelExp() > 0){
                        Dialog_LevelChanged dialog_cvLevelChanged = new Dialog_LevelChanged(mCtx);
                        dialog_cvLevelChanged.setListener((dataType, data1) -> {
                            SharedPreferenceUtil.clearPersonModel();
                        });
                        dialog_cvLevelChanged.show();
                        dialog_cvLevelChanged.setCvLevel("",personModelProficiency.getPersonName() , personModelProficiency.getCvLevel());
                    }else{
                        SharedPreferenceUtil.clearPersonModel();
                    }
                });
                dialog_LevelChanged.show();
                dialog_LevelChanged.setLevel("",personModelProficiency.getPersonName() , personModelProficiency.getLevel());
                if(listener != null){
                    listener.levelUp();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            SharedPreferenceUtil.clearPersonModel();
            if(listener != null){
                listener.noChanged();
            }
        }

    }
}
