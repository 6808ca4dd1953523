/*
 * Stand-in for the Tencent COS demo's Put (simple upload): sends the local file to the back-end's
 * object store with an HTTP PUT of its bytes to "<global domain>/cos/<key>" (see QServiceCfg).
 * start() blocks and returns the result, or null when the upload failed; startAsync() uploads on a
 * worker thread, reporting progress and then success or failure there.
 */
package com.tencent.qcloud;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class Put {

    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final QServiceCfg config;

    public Put(QServiceCfg config) {
        this.config = config;
    }

    public ResultHelper start() {
        try {
            ResultHelper helper = new ResultHelper();
            helper.cosXmlResult = upload(null);
            return helper;
        } catch (CosXmlClientException | CosXmlServiceException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void startAsync(final AsyncCallBack callBack, final AsyncCallBackCosXmlProgressListener progressListener) {
        final CosXmlRequest request = new CosXmlRequest(config.getCosPath());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CosXmlResult result = upload(progressListener);
                    callBack.onSuccessCall(request, result);
                } catch (CosXmlClientException e) {
                    callBack.onFail(request, e, null);
                } catch (CosXmlServiceException e) {
                    callBack.onFail(request, null, e);
                }
            }
        }, "cos-put").start();
    }

    private CosXmlResult upload(final AsyncCallBackCosXmlProgressListener progressListener)
            throws CosXmlClientException, CosXmlServiceException {
        final File file = config.getSrcPath() == null ? null : new File(config.getSrcPath());
        if (file == null || !file.isFile()) {
            throw new CosXmlClientException("no such file: " + config.getSrcPath(), null);
        }
        HttpUrl url = config.objectUrl();
        if (url == null) {
            throw new CosXmlServiceException("no object store: the global domain is not set");
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long written = 0;
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    long read;
                    while ((read = source.read(buffer, 8192)) != -1) {
                        sink.write(buffer, read);
                        written += read;
                        if (progressListener != null) {
                            progressListener.onProgress(written, total);
                        }
                    }
                }
            }
        };
        Request request = new Request.Builder().url(url).put(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException("upload of " + config.getCosPath() + " failed: HTTP " + response.code());
            }
            CosXmlResult result = new CosXmlResult();
            result.accessUrl = url.toString();
            return result;
        } catch (IOException e) {
            throw new CosXmlServiceException("upload of " + config.getCosPath() + " failed: " + e.getMessage(), e);
        }
    }

    public interface AsyncCallBack {

        void onSuccessCall(CosXmlRequest request, CosXmlResult result);

        void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException);
    }

    public interface AsyncCallBackCosXmlProgressListener {

        void onProgress(long complete, long target);
    }
}
