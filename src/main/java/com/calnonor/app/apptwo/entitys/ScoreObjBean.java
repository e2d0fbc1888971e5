package com.calnonor.app.apptwo.entitys;

public class ScoreObjBean {

    private int score;
    private int scoreType;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }
}
