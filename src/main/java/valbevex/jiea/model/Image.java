package valbevex.jiea.model;

/**
 * A picture on the device, known by its file path.
 */
public class Image {
    public String path;

    public Image(String path) {
        this.path = path;
    }

    /**
     * Two images are equal when their paths match ignoring case.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Image && path != null && path.equalsIgnoreCase(((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
