/*
 * Carries the same two fields as IntentStickyEvent, a nullable Long id and a String, with plain
 * getters and setters and no checks; both start null.
 */
package com.calnonor.app.ui.interaction.event;

public class IntentStickyPlayEvent {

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
