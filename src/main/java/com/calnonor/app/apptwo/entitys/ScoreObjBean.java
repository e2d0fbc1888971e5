/*
 * Pairs a primitive int score, which reads 0 when unset, with a boxed Integer scoreType that stays
 * null when unset, so unboxing getScoreType needs a null check.
 */
package com.calnonor.app.apptwo.entitys;

public class ScoreObjBean {

    private int score;
    private Integer scoreType;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Integer getScoreType() {
        return scoreType;
    }

    public void setScoreType(Integer scoreType) {
        this.scoreType = scoreType;
    }
}
