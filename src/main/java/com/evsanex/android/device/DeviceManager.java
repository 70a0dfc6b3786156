package com.evsanex.android.device;

import com.unity3d.player.UnityPlayer;

/**
 * Sends callbacks to the game object named when it is created.
 */
public class DeviceManager {

    private String gameObjectName;

    public DeviceManager(String _gameObjectName) {
        gameObjectName = _gameObjectName;
    }

    public void CallBackFunction(String functionName, String result) {
        UnityPlayer.UnitySendMessage(gameObjectName, functionName, result);
    }

    public void PrintLog(String log) {
        DebugLog.print(log);
    }
}
