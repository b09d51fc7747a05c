/*
 * Hands each task to one shared pool of four threads, so at most four tasks run at once and the
 * rest wait in its queue.
 */
package threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs bidding rounds and auctions. A round waits on its thread while its auctions run on others,
 * so the pool has more than one thread.
 */
public class BidThreadPool {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);

    public static void runOnThreadPool(Runnable task) {
        POOL.execute(task);
    }
}
