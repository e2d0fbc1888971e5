/*
 * Mutable description of one action entry: identifiers, name, length, emoji id, image, a focus
 * flag and a 3D position and rotation. Numeric fields other than the flag are boxed, so each may
 * be null until set, and the getters return that null.
 */
package com.calnonor.app.datamodel;

public class TabDetailAction {

    private String actionId;
    /**
     * Boxed Integer, so null means never set; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer actionLength;
    private String actionName;
    private Integer emojiId;
    private String imageUrl;
    /**
     * Primitive, so it starts false and is never null, unlike the other non-string fields.
     */
    private boolean onFocus;
    /**
     * Position X, Y and Z are boxed Floats set independently, so a partly set triple leaves the
     * remaining axes null.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    /**
     * The rotation triple follows the same rule as the position triple, with each axis nullable on
     * its own.
     */
    private Float rotationX;
    private Float rotationY;
    private Float rotationZ;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Integer getActionLength() {
        return actionLength;
    }

    public void setActionLength(Integer actionLength) {
        this.actionLength = actionLength;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public Integer getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(Integer emojiId) {
        this.emojiId = emojiId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public Float getPositionX() {
        return positionX;
    }

    public void setPositionX(Float positionX) {
        this.positionX = positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void setPositionY(Float positionY) {
        this.positionY = positionY;
    }

    public Float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(Float positionZ) {
        this.positionZ = positionZ;
    }

    public Float getRotationX() {
        return rotationX;
    }

    public void setRotationX(Float rotationX) {
        this.rotationX = rotationX;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public Float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(Float rotationZ) {
        this.rotationZ = rotationZ;
    }
}
