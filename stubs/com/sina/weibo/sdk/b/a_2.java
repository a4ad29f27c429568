// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served); the Weibo app can't be had here. Internal name as the in-tree
// runner (b_2) calls it: holder of the executor K that runs its tasks on up to five background
// threads, taking queued tasks by their order.
package com.sina.weibo.sdk.b;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class a_2 {
    final Executor K;

    public a_2() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 1, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        K = executor;
    }
}
