/*
 * Groups images under a folder name, path and cover, with equality decided only by the path
 * compared without regard to case. hashCode folds each path character to lower case the same way,
 * so two folders whose paths differ only in case get equal hashes. That keeps set and map lookups
 * consistent with equals.
 */
package valbevex.jiea.model;

import java.util.List;

public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {
            if (getClass() == o.getClass()) {
                Folder other = (Folder)o;

                return this.path.equalsIgnoreCase(other.path);
            }
        }catch (ClassCastException e){
            e.printStackTrace();

            return super.equals(o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Upper- then lower-casing maps both cases to one character, for example 'A' and 'a'
            // both add the code of 'a'.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
