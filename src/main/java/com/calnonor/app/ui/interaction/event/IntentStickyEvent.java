/*
 * Holds two values, a nullable Long id and a String, behind plain getters and setters; both start
 * as null and nothing checks what is set.
 */
package com.calnonor.app.ui.interaction.event;

public class IntentStickyEvent {
    private Long interactionPassiveEventId;
    private String numberJump;

    public Long getInteractionPassiveEventId() {
        return interactionPassiveEventId;
    }

    public void setInteractionPassiveEventId(Long interactionPassiveEventId) {
        this.interactionPassiveEventId = interactionPassiveEventId;
    }

    public String getNumberJump() {
        return numberJump;
    }

    public void setNumberJump(String numberJump) {
        this.numberJump = numberJump;
    }
}
