// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2 API): in-memory, no network.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onKickedOffline() {
    }
}
