package valbevex.jiea.download;

/**
 * Status values are plain ints used directly in DownloadTask and DownloadManager.
 */
public class DownloadStatus {
}
