// Stand-in for DKPlayer 3.2 (com.dueeeke.videoplayer, not served): the old control-component interface; the served controller's attach() is handed on with the old wrapper type.
package com.dueeeke.videoplayer.controller;

public interface IControlComponent extends xyz.doikki.videoplayer.controller.IControlComponent {

    void attach(ControlWrapper controlWrapper);

    @Override
    default void attach(xyz.doikki.videoplayer.controller.ControlWrapper controlWrapper) {
        attach(controlWrapper instanceof ControlWrapper ? (ControlWrapper) controlWrapper : new ControlWrapper(controlWrapper));
    }
}
