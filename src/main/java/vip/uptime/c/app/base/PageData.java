package vip.uptime.c.app.base;

import java.util.List;

/**
 * A server answer that carries one page of a list, with the total count of the whole list.
 */
public class PageData<T> extends ResultData<T> {

    private List<T> list;

    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
