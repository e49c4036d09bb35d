/*
 * Uploads one identity-card photo on a background thread. run compresses the image to a temporary
 * file, and uploadChunks posts it in chunks of 262144 bytes, each Base64-encoded in a JSON body
 * that carries its chunk index. The server's reply is checked after every chunk. Results go to the
 * activity through the Handler: session or chunk errors and IO failures get their own callbacks,
 * and onImageUploadFailure covers any run where finished was not set. chunkIndex decides both the
 * resume offset and the id of each chunk, and the cancel flag stops the upload between chunks.
 */
package valbevex.jiea.net;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.activity.credit.ActCreditIdentityCard;
import valbevex.jiea.model.RequestBean;
import valbevex.jiea.utils.CertificateUtils;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.ImageUtils;
import valbevex.jiea.utils.LogUtils;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import encoding.Base64Encoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadPictureThread extends Thread {
    /**
     * Set only in run, before uploadChunks, so buildChunkBody and notifyUploadFinished must not be
     * called before that.
     */
    private File file = null;
    ActCreditIdentityCard.ImageStatus imageStatus;
    private Handler handler;
    private ActCreditIdentityCard activity;
    private boolean finished;
    private Base64Encoder encoder = new Base64Encoder();
    /**
     * Volatile and only read between chunks, so cancelling never aborts a request in progress; it
     * stops the next chunk.
     */
    private volatile boolean cancelled;

    public UploadPictureThread(ActCreditIdentityCard.ImageStatus imageStatus, Handler handler, ActCreditIdentityCard act) {
        this.imageStatus = imageStatus;
        activity = act;
        this.handler = handler;
    }

    /**
     * The current chunkIndex becomes fileId, and length is the whole file's size. For example, the
     * second chunk of a 600000-byte file carries fileId 1 and length 600000.
     */
    private String buildChunkBody(byte[] buf) {
        RequestBean requestBean = new RequestBean();
        Map<String, Object> params = new HashMap<>();
        params.put("annexType", 3);
        params.put("fileName", file.getName());
        params.put("sequence", imageStatus.sequence);
        params.put("subsection", 1);//按块传递
        // Only the bytes actually read are encoded, because the caller passes an array trimmed to
        // the read count.
        params.put("fileStream", encoder.encode(buf));
        params.put("fileId", getChunkIndex());
        params.put("length", file.length());
        requestBean.setBody(params);
        return GsonUtils.toPlainJson(requestBean);
    }

    /**
     * Returning without calling notifyUploadFinished leaves finished false, and run then reports
     * onImageUploadFailure. A missing or empty file takes that path too.
     */
    private void uploadChunks() {
        RandomAccessFile randomAccessFile = null;
        try {
            if (file.exists() && file.length() > 0) {
                long length = file.length();
                /*跳转至未上传的块*/
                long pos = 262144L * getChunkIndex();
                // Resume offset: a chunkIndex of 2 seeks to 524288. If that offset is already at
                // or past the end, no request is sent and the code after this block reports the
                // upload as finished.
                if (length > pos) {
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    randomAccessFile.seek(pos);
                    byte[] buff = new byte[262144];
                    MediaType MEDIA_TYPE_MARKDOWN = MediaType
                            .parse("text/x-markdown; charset=utf-8");
                    // A client is built per upload with 40-second connect, write and read timeouts
                    // and the CertificateUtils TLS settings.
                    OkHttpClient client = new OkHttpClient();
                    client.setSslSocketFactory(CertificateUtils.getSslSocketFactory());
                    client.setHostnameVerifier(CertificateUtils.getHostnameVerifier());
                    client.setConnectTimeout(40, TimeUnit.SECONDS);
                    client.setWriteTimeout(40, TimeUnit.SECONDS);
                    client.setReadTimeout(40, TimeUnit.SECONDS);
                    int read;
                    while ((read = randomAccessFile.read(buff)) != -1) {
                        // A cancel returns with finished still false, so the activity also
                        // receives onImageUploadFailure.
                        if (isCancelled()) {
                            return;
                        }
                        LogUtils.logInfo("pb", "传递数据段 ： " + getChunkIndex());
                        // The final chunk is usually short: a 600000-byte file ends with a
                        // 75712-byte read, and the copy keeps stale buffer bytes out of the
                        // request.
                        byte[] bytes = new byte[read];
                        System.arraycopy(buff, 0, bytes, 0, read);
                        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, buildChunkBody(bytes));
                        Request request = new Request.Builder()
                                .url(JieaApplication.getInstance().getChannelId() + "/customer/submitPicture")
                                .post(body)
                                .build();
                        // Synchronous call on this worker thread; IO failures land in the catch
                        // block below.
                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            JSONObject jsonObject = JSONObjectInstrumentation.init(response.body().string());
                            final String msg = jsonObject.getString("msg");
                            final int status = jsonObject.getInt("status");
                            // Status 902 is checked before code, so it stops the upload even when
                            // code is 1.
                            if (status == 902) {
                                // The field is copied into a local because the Runnable runs later
                                // on the handler's thread, after run() may already have set
                                // activity to null.
                                final ActCreditIdentityCard act = activity;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!act.isFinishing()) {
                                            act.showLoginAnotherDeviceDialog();
                                        }
                                    }
                                });
                                return;
                            }

                            final int code = jsonObject.getInt("code");
                            if (code != 1) {
                                final ActCreditIdentityCard act = activity;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        act.onChunkUploadFail(msg);
                                    }
                                });
                                return;
                            }
                        } else {
                            // A non-2xx reply closes the body and stops; the activity then learns
                            // of it only through onImageUploadFailure.
                            response.body().close();
                            return;
                        }
                        /*下一个块*/
                        setChunkIndex(getChunkIndex() + 1);
                        pos = 262144L * getChunkIndex();
                        // With 600000 bytes: after chunk 0 the offset becomes 262144, after chunk
                        // 1 it becomes 524288, and after chunk 2 it becomes 786432. That is past
                        // the end, so the upload finishes with chunkIndex 3 before read ever
                        // returns -1.
                        if (length <= pos) {
                            /*上传完成*/
                            notifyUploadFinished();
                            return;
                        }
                    }
                }
                //上传完成
                notifyUploadFinished();
            } else {
                /*文件不存在或文件长度为空*/
                return;
            }
        } catch (Exception e) {
            // Only an IOException, or an exception caused by one, posts onNetworkError; others are
            // logged and left to run()'s failure report.
            if (e instanceof IOException || e.getCause() instanceof IOException) {
                final ActCreditIdentityCard act = activity;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        act.onNetworkError();
                    }
                });
            }
            Logger.e(e, "");
        } finally {
            // The file is closed on every exit path, including the early returns inside the loop.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    Logger.e(e, "");
                }
            }
        }
    }

    private void notifyUploadFinished() {
        // Set before posting so that run, checking on this same thread, skips the failure
        // callback.
        finished = true;
        final Map<String, Object> params = new HashMap<>();
        params.put("annexType", 3);
        params.put("sequence", imageStatus.sequence);
        params.put("fileName", file.getName());
        // When the loop ends, chunkIndex equals the number of chunks sent, or already counted when
        // resuming, so it serves as the chunk count.
        params.put("fileCount", getChunkIndex());
        final ActCreditIdentityCard act = activity;
        handler.post(new Runnable() {
            @Override
            public void run() {
                act.onImageUploadFinished(params);
            }
        });

    }

    /**
     * Deletes the compressed temporary copy; any failure is only logged.
     */
    private void deleteTempFile() {
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            Logger.e(e, "");
        }
    }

    /**
     * Starts at 0 unless setChunkIndex is called before the thread starts, which makes the upload
     * skip that many leading chunks.
     */
    private long chunkIndex;

    public void setChunkIndex(long chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    public synchronized void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public long getChunkIndex() {
        return chunkIndex;
    }

    @Override
    public void run() {
        super.run();
        long currentTimeMillis = System.currentTimeMillis();
        // Sequence 1 uses the "frontage_" prefix and any other value uses "reverse_". The
        // timestamp in the name keeps each run's temporary file separate.
        String path = imageStatus.sequence == 1 ?
                ImageUtils.compressAndSave(imageStatus.path, 480, 800,
                        "frontage_" + currentTimeMillis + ".jpg") :
                ImageUtils.compressAndSave(imageStatus.path, 480, 800,
                        "reverse_" + currentTimeMillis + ".jpg");
        file = new File(path);
        uploadChunks();
        //上传不成功的情况
        if (!finished) {
            // Covers every path that did not reach notifyUploadFinished: cancellation, an error
            // status, a failed HTTP reply, an exception, or a missing file.
            final ActCreditIdentityCard act = activity;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    act.onImageUploadFailure();
                }
            });
        }
        // Runs whatever the outcome, so the compressed copy never outlives the thread.
        deleteTempFile();
        // References are dropped last; posted Runnables hold their own local copies, so they still
        // work afterwards.
        activity = null;
        handler = null;
    }
}
