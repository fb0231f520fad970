/*
 * Holds a skin as a display name plus thumbnail and skin file names, all final, with equality by
 * all three names.
 */
package ru.solrevia.skinsconstructor;

import java.io.Serializable;
import java.util.Objects;

public class Skin implements Serializable {
    final String name;
    final String thumbnailName;
    final String fileName;

    public Skin(String name, String thumbnailName, String fileName) {
        this.name = name;
        this.thumbnailName = thumbnailName;
        this.fileName = fileName;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof Skin))
            return false;
        Skin skin = (Skin) o;
        // A null field in this object throws NullPointerException here, though hashCode accepts
        // nulls; both methods use the same three fields, so LinkedHashSet drops duplicates.
        return name.equals(skin.name) && thumbnailName.equals(skin.thumbnailName)
                && fileName.equals(skin.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, thumbnailName, fileName);
    }
}
