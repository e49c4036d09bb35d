/*
 * Maps one download record to the ORMLite table t_Download, with one field per column, and doubles
 * as a Gson model. A record is built either empty, so that ORMLite can fill it through reflection,
 * or through the full constructor. The getters and setters only read and write the columns.
 */
package valbevex.jiea.model;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_Download")
public class DownloadBean {
    /**
     * Starts at 3 when built with the no-argument constructor; the full constructor overwrites it.
     */
    @Expose
    @DatabaseField(columnName = "type")
    private int type = 3;
    @DatabaseField(generatedId = true)
    private int id;
    @Expose
    @DatabaseField(columnName = "url")
    private String url;
    @Expose
    @DatabaseField(columnName = "fileName")
    private String fileName;
    @DatabaseField(columnName = "parentDir")
    private String parentDir;
    @DatabaseField(columnName = "totalSize")
    private long totalSize;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * the status of downloading task
     */
    @DatabaseField(columnName = "status")
    private int status;
    @Expose
    @DatabaseField(columnName = "version")
    private int version;



    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public DownloadBean(){}

    /**
     * Argument order differs from field order: fileUrl goes to url and dir to parentDir, and the
     * directory comes before the file name, so callers must pass them in that order.
     */
    public DownloadBean(int id, String fileUrl, String dir, String fileName, long totalSize, int type, int status, int version) {
        this.id = id;
        this.url = fileUrl;
        this.fileName = fileName;
        this.parentDir = dir;
        this.totalSize = totalSize;
        this.type = type;
        this.status = status;
        this.version = version;
    }

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public String getParentDir() {
        return parentDir;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
