/*
 * Stand-in for the executor interface of ZXing's Android client, which no registry serves:
 * written from this app's callers, with only the member they use.
 */
package com.google.zxing.client.android.common.executor;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {

	<T> void execute(AsyncTask<T, ?, ?> task, T... args);
}
