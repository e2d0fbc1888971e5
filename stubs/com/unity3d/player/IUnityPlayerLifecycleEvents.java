// Stand-in for the Unity player (unity-classes.jar, not served): the host's callbacks for the player's unload and quit.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {

    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
