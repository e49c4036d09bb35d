/*
 * Downloads one URL into a file under savePath, resuming from the file's current length with an
 * HTTP Range header. It reports progress, completion and errors to its listeners on whatever
 * thread runs it. fromBean copies a database record into a task and keeps that record, so toBean
 * can write status and total size back into it. run checks whether the file is already complete,
 * asks for the remaining bytes, and restarts from zero when the server does not answer 206. It
 * then copies the body in 2 KB chunks until the stream ends or the status becomes 3 or 6. Status
 * is volatile so that pause from another thread is seen by the copy loop.
 */
package valbevex.jiea.download;

import valbevex.jiea.model.DownloadBean;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask implements Runnable {
    private int id;
    /**
     * Defaults to 2. run sets 2 while copying, 4 on error and 5 on completion, and pause sets 3.
     */
    private volatile int status = 2;
    private String url;
    private long totalSize;
    /**
     * Not copied by fromBean; run reloads it from the file's length each time it starts.
     */
    private long completedSize;
    private String savePath;
    private String fileName;
    /**
     * Opened anew by each run and closed in its finally block.
     */
    private RandomAccessFile file;
    /**
     * addListener keeps out nulls and entries already equal to one in the list.
     */
    private List<DownloadTaskListener> listeners = new ArrayList<>();

    private DownloadBean bean;

    private DownloadTask() {
        super();
    }

    /**
     * completedSize is left at 0 here, because run derives it from the file on disk.
     */
    public static DownloadTask fromBean(DownloadBean bean) {
        DownloadTask task = new DownloadTask();
        task.setStatus(bean.getStatus());
        task.setId(bean.getId());
        task.setUrl(bean.getUrl());
        task.setFileName(bean.getFileName());
        task.setSavePath(bean.getParentDir());
        task.setTotalSize(bean.getTotalSize());
        task.setBean(bean);
        return task;
    }

    private void setBean(DownloadBean bean) {
        this.bean = bean;
    }



    /**
     * Codes sent by run: -1 when the file cannot be opened, -2 for other I/O failures including a
     * non-success reply, -3 for any other exception.
     */
    private void notifyError(int errorCode) {
        for (DownloadTaskListener listener : listeners) {
            listener.onError(this,errorCode);
        }
    }

    private void notifyProgress() {
        for (DownloadTaskListener listener : listeners) {
            listener.onProgress(this);
        }
    }

    /**
     * Each run call builds its own client.
     */
    private OkHttpClient newClient() {
        return new OkHttpClient();
    }

    private void notifyComplete() {
        Log.d("pb","totalSize : "+totalSize+"   completedSize  :  "+completedSize);
        for (DownloadTaskListener listener : listeners) {
            listener.onComplete(this);
        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void addListener(DownloadTaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * 获取下载百分比
     */
    public float getProgress() {
        // Whole-number percent from long division. For example, 1500 of 4000 bytes gives 150000 /
        // 4000 = 37, returned as 37.0. A zero total returns 0.
        return totalSize == 0 ? 0F : ((100L * completedSize / totalSize));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Only sets the status; run's loop sees it after its next read and stops without writing that
     * chunk. No listener is called, because status 3 matches neither the completion nor the error
     * branch.
     */
    public void pause() {
        setStatus(3);
    }

    /**
     * Needs the bean set by fromBean. Only status and total size are copied into it.
     */
    public DownloadBean toBean() {
        bean.setStatus((getStatus()));
        bean.setTotalSize((getTotalSize()));
        return bean;
    }

    @Override
    public void run() {
        Log.d("pb","执行run");
        OkHttpClient client;
        InputStream is = null;
        BufferedInputStream bis = null;

        try {
            client = newClient();
            File saveFile = new File(savePath, fileName);
            // A missing file has length 0, so the download starts from the beginning.
            completedSize = saveFile.length();

            // 判断文件是否下载完毕
            if (0 != totalSize && totalSize <= completedSize) {
                status = 5;
                notifyComplete();
                return;
            }

            // Mode "rwd" creates the file if it is absent and writes content through to storage on
            // each write. A missing parent directory ends in the FileNotFoundException handler
            // with code -1.
            file = new RandomAccessFile(saveFile, "rwd");
            // 断点续传
            Request request = new Request.Builder().url(url)
                    .header("RANGE", "bytes=" + completedSize + "-")
                    .build();

            // Positions writes after the bytes already on disk, so new data is appended.
            file.seek(completedSize);

            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            // 可以断电续传
            if (body != null && response.isSuccessful()) {

                status = 2;
                // A non-206 success means the Range header was ignored and the whole file is
                // coming, so the partial file is truncated.
                if (completedSize != 0L && response.code() != 206) {
                    // The server sent the whole file, so start over from the beginning.
                    completedSize = 0L;
                    file.seek(0L);
                    file.setLength(0L);
                }
                if (body.contentLength() == -1) {
                    // An unknown length stays 0, as before any reply, and the body is read to its
                    // end.
                    totalSize = 0L;
                } else if (completedSize == 0L) {
                    totalSize = body.contentLength();
                } else {
                    // The body holds only the remaining bytes. For example, 3000 bytes on disk and
                    // a 206 reply of 5000 gives a total of 8000.
                    totalSize = completedSize + body.contentLength();
                }

                // For example, a 206 reply with a zero-length body sets the total equal to the
                // bytes already on disk, so the task completes without reading.
                if (0 != totalSize && totalSize <= completedSize) {
                    body.close();
                    status = 5;
                    notifyComplete();
                    return;
                }

                is = body.byteStream();
                bis = new BufferedInputStream(is);

                // 2048-byte chunks.
                byte[] buffer = new byte[1024 * 2];  // 2k

                int length = -1;
                long lastSync = System.currentTimeMillis();
                // read returns -1 at the end of the stream, which ends the loop.
                while ((length = bis.read(buffer)) > 0) {
                    // Checked after the read, so the chunk just read is dropped when stopping.
                    if (status == 3||status == 6) {
                        break;
                    }

                    file.write(buffer, 0, length);
                    // 进度

                    file.length();
                    completedSize += length;

                    long now = System.currentTimeMillis();

                    // Limits progress callbacks to at most one per second; the last partial second
                    // is followed only by the completion callback.
                    if (now - lastSync >= 1000) {
                        lastSync = now;
                        notifyProgress();
                    }
                }

                // Completion requires an exact byte match, or the end of a body of unknown length.
                // Any other loop exit sends no callback.
                if (status == 2 && (completedSize == totalSize || 0 == totalSize)) {
                    // Sets the total to the bytes actually written, so a body of unknown length
                    // ends with its real size.
                    totalSize = completedSize;
                    status = 5;
                    notifyComplete();
                } else {
                    switch (status) {
                        case 6: {
                            Log.d("pb","暂停下载");
                            break;
                        }
                        default:{

                        }
                    }
                }
            } else {
                if (body != null) {
                    body.close();
                }
                // Routes any non-success reply to the IOException handler, which reports code -2.
                throw new IOException("Unexpected code " + response.code());
            }
        } catch (FileNotFoundException e) {
            Log.d("pb","FileNotFoundException :");
            // A stop requested through status 3 or 6 produces no error callback even when it ends
            // in an exception.
            if (status != 3 && status != 6) {
                status = 4;
                notifyError(-1);
            }
        } catch (IOException e) {
            Log.d("pb","IOException");
            if (status != 3 && status != 6) {
                status = 4;
                notifyError(-2);
            }
        } catch (Exception e) {
            Log.d("pb","Exception "+e.getMessage());
            if (status != 3 && status != 6) {
                status = 4;
                notifyError(-3);
            }
        } finally {
            // Closes whatever was opened on every exit path, including the early completion
            // returns.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
