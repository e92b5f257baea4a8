// Stand-in for Unity's UnityPlayer (the Unity engine is not rebuilt here). It logs each message
// under the tag "Unity" as gameObject.method(message), so the example and tests see what the game
// would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity delivers this to the named method of the GameObject, but here it is only logged.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
