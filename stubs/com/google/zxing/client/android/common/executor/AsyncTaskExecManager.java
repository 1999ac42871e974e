/*
 * Stand-in for the executor factory of ZXing's Android client, which no registry serves:
 * build() gives an executor that runs each task on AsyncTask's thread pool.
 */
package com.google.zxing.client.android.common.executor;

import android.os.AsyncTask;

public final class AsyncTaskExecManager {

	public AsyncTaskExecInterface build() {
		return new AsyncTaskExecInterface() {
			@Override
			public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
				// Always the thread pool here; ZXing picks by SDK.
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
			}
		};
	}
}
