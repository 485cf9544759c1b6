/*
 * Executor backed by a lazily created ThreadPoolExecutor whose daemon threads are named after the
 * executor. The pool is built once, either in the constructor when startup is true or on the first
 * execute. Both paths are synchronized, so concurrent callers share one pool. Config carries the
 * pool sizes, the keep-alive time in milliseconds and whether idle core threads may exit.
 */
package com.app.shanjiang.shanyue.nim.common.common.infra;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务线程池：按配置的线程数执行任务，线程以名称区分
 */
public class TaskExecutor implements Executor {

    public static class Config {
        public final int core;
        public final int max;
        public final int keepAlive;
        public final boolean allowCoreTimeOut;

        public Config(int core, int max, int keepAlive, boolean allowCoreTimeOut) {
            this.core = core;
            this.max = max;
            this.keepAlive = keepAlive;
            this.allowCoreTimeOut = allowCoreTimeOut;
        }
    }

    /**
     * One thread, kept for 60000 ms after its last task and then allowed to exit because core
     * timeout is on; the next execute creates a new one.
     */
    public static final Config defaultConfig = new Config(1, 1, 60 * 1000, true);

    private final String name;
    private final Config config;
    private ThreadPoolExecutor service;

    public TaskExecutor(String name, Config config, boolean startup) {
        this.name = name;
        this.config = config;
        if (startup) {
            startup();
        }
    }

    public synchronized void startup() {
        if (service != null) {
            return;
        }
        final AtomicInteger count = new AtomicInteger();
        service = new ThreadPoolExecutor(config.core, config.max, config.keepAlive, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Names look like "LocationMap#1", "LocationMap#2"; as daemon threads they do not
                // hold the process open.
                Thread t = new Thread(r, name + "#" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        service.allowCoreThreadTimeOut(config.allowCoreTimeOut);
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        startup();
        service.execute(runnable);
    }
}
