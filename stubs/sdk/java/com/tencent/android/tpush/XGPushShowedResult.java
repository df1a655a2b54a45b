// Stand-in for Tencent XG push: a notification that was shown (the stand-in shows none).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
