// Stand-in for Tencent XG push: the result of a registration (the receiver reads nothing from it).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
