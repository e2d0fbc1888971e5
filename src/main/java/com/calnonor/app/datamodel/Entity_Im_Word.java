/*
 * Wraps a single int named random, which is 0 until set.
 */
package com.calnonor.app.datamodel;

public class Entity_Im_Word {

    private int random;

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }
}
