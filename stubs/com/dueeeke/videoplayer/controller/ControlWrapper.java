// Stand-in for DKPlayer 3.2 (com.dueeeke.videoplayer, not served): the old name of the served ControlWrapper, delegating every call to it.
package com.dueeeke.videoplayer.controller;

public class ControlWrapper extends xyz.doikki.videoplayer.controller.ControlWrapper {

    public ControlWrapper(xyz.doikki.videoplayer.controller.ControlWrapper served) {
        super(served, served);
    }
}
