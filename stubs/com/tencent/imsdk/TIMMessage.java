// Stand-in for the Tencent IM SDK's old message type (com.tencent.imsdk.TIMMessage); the app only
// names it in a listener signature.
package com.tencent.imsdk;

public class TIMMessage {
}
