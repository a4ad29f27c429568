/*
 * Runs a background computation once and delivers its result on the Android main thread. b_2.a
 * marks the task running and hands the FutureTask Q to an executor. Q wraps the callable P, which
 * sets the worker thread's priority to S and calls o(). When Q completes, done() wraps the result
 * in an f_2 holder and posts it to handler R, which calls onPostExecute and marks the task
 * finished. State O moves from Y to Z to aa.
 */
package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c_2<Params, Progress, Result> {

    /**
     * Volatile because b_2.a writes it on the caller's thread and R writes it on the main thread.
     */
    volatile int O = b_2.Y;
    /**
     * Passed to Process.setThreadPriority inside P's call, on the worker thread.
     */
    int S = 5;
    final h<Params, Result> P;
    final FutureTask<Result> Q;
    Params[] T;
    /**
     * Bound to the main looper, so handleMessage and onPostExecute run on the main thread
     * whichever thread posts the message.
     */
    Handler R = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {
            f_2 result = (f_2) msg.obj;
            switch (msg.what) {
                case 1:
                    // Message 1 carries a one-element array holding the result; onPostExecute runs
                    // before the state becomes aa.
                    result.a.onPostExecute(result.b[0]);
                    result.a.O = b_2.aa;
                    msg.obj = null;
                // Message 3 from a cancelled task reaches only this empty branch, so onPostExecute
                // is not called and O stays Z.
                default:
            }
        }
    };

    public c_2() {
        P = new h<Params, Result>() {
            @Override
            public final Result call() {
                android.os.Process.setThreadPriority(S);
                return o();
            }
        };

        Q = new g_2(P) {

            @Override
            protected final void done() {
                // Runs on whichever thread completes or cancels the future; get() does not block
                // here because the future has already finished.
                Object result = null;
                try {
                    result = get();
                } catch (InterruptedException e) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                } catch (ExecutionException e) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                } catch (CancellationException e) {
                    // Cancellation posts code 3 with no data and returns early, so no result
                    // message 1 is sent.
                    f_2 cancelled = new f_2(c_2.this, (Object[]) null);
                    R.obtainMessage(3, cancelled).sendToTarget();
                    return;
                } catch (Throwable t) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                }
                f_2<Object> localResult = new f_2<Object>(c_2.this, new Object[]{result});
                R.obtainMessage(1, localResult).sendToTarget();
            }

            @Override
            public final int compareTo(Object obj) {
                // Every task compares equal, so a queue that orders by comparison gives no task
                // priority over another.
                return 0;
            }
        };

    }

    protected abstract Result o();

    protected void onPostExecute(Result result) {
    }


    private static final class f_2<Data> {

        final c_2 a;
        final Data[] b;

        f_2(c_2 task, Data... data) {
            this.a = task;
            this.b = data;
        }
    }

    private abstract class g_2 extends FutureTask<Result> implements Comparable<Object> {

        public g_2(h callable) {
            super(callable);
            int priority = callable.b;
        }
    }

    public static final class b_2 {

        public static final int Y = 1;
        public static final int Z = 2;
        public static final int aa = 3;
        private static final int[] ab = new int[]{1, 2, 3};

        public static int[] p() {
            // Returns a copy, so callers cannot change the stored state constants.
            return ab.clone();
        }

        protected b_2() {
        }
    }


    abstract static class h<Params, Result> implements Callable<Result> {
        Params[] a;
        int b = 10;

        h() {
        }
    }
}
