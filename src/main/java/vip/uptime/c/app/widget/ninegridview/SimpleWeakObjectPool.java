package vip.uptime.c.app.widget.ninegridview;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 弱引用对象池
 */
public final class SimpleWeakObjectPool<T> {
    /**
     * Fixed-capacity stack of weak references; curPointer is the top index, -1 when empty.
     */
    private int size;
    private WeakReference<T>[] objsPool;
    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * Returns the last object in the pool or null if no such object exist.
     */
    public synchronized T get() {// 取出并删除
        // An entry whose object was already collected still pops, returning null, so null does not
        // mean the pool is empty.
        if (curPointer != -1 && curPointer <= objsPool.length) {
            T t = objsPool[curPointer].get();
            objsPool[curPointer] = null;
            --curPointer;
            return t;
        }
        return null;
    }

    /**
     * Returns true if we successfully put the object to the last of pool
     */
    public synchronized boolean put(T t) {// 放入对象
        // Refuses new entries once the top index reaches the last slot, leaving a full pool
        // unchanged.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) return false;
        curPointer++;
        objsPool[curPointer] = new WeakReference<T>(t);
        return true;
    }

    /**
     * Clear the pool
     */
    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Returns the size of the pool
     */
    public int size() {
        // Reports capacity, not the number of objects currently held.
        return objsPool == null ? 0 : objsPool.length;
    }
}
