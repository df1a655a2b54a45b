/*
 * Callback that reports a transaction id, a success flag and a Bundle of extras.
 */
package com.jalrovan.mumu.bean.database;

import android.os.Bundle;

public interface ResultListener
{
	public void onResult(int transactionId,boolean result,Bundle extraInfo);
}
