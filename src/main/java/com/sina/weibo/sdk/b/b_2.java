/*
 * Starts c_2 tasks on the executor held in field K of the a_2 instance that the private
 * constructor builds. The one b_2 instance is created eagerly by the nested holder class and
 * returned by its n().
 */
package com.sina.weibo.sdk.b;

import java.util.concurrent.Executor;

public final class b_2 {

    private com.sina.weibo.sdk.b.a_2 M = null;

    private b_2() {

        if (M == null) {
            M = new com.sina.weibo.sdk.b.a_2();
        }
    }

    public final void a(c_2<?, ?, ?> task) {

        Executor executor = M.K;

        // A task starts in state Y. State Z (running) or aa (finished) throws, so each task runs
        // at most once.
        switch (task.O) {
            case c_2.b_2.Z:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case c_2.b_2.aa:
                throw new IllegalStateException("Cannot execute task: the task has already been executed "
                        + "(a task can be executed only once)");
        }

        // The task is marked running before hand-off, so a later call throws even if the executor
        // has not started the task yet.
        task.O = c_2.b_2.Z;

        // Copies the task's params and S into its callable, then runs FutureTask Q, which calls P
        // and then done().
        c_2.h worker = task.P;
        worker.a = (Object[]) task.T;
        worker.b = task.S;
        executor.execute(task.Q);

    }

    public static final class a_2 {

        private static b_2 N = new b_2();

        public static b_2 n() {
            return N;
        }
    }

}
