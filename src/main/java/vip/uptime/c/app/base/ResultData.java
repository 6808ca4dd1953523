package vip.uptime.c.app.base;

/**
 * The JSON shape of every server answer: whether it succeeded, an error code and message, the
 * payload, and for paged answers the page number and page size. Gson fills it.
 */
public class ResultData<T> {

    private boolean success;

    private int errCode;

    private String errMsg;

    private T data;

    private int page;

    private int pageSize;

    public boolean isSuccess() {
        return success;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
