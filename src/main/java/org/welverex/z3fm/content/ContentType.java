/*
 * Each source kind carries a URL fragment returned by toString; several kinds share the empty
 * string, so equalsName("") is true for STORAGE, NORMAL, POPULAR, PLAYLIST and FAVORITES alike.
 */
package org.welverex.z3fm.content;

public enum ContentType {
    RADIO("radio"),
    SEARCH("mp3/search?keywords="),
    STORAGE(""),
    NORMAL(""),
    ARTIST("artist"),
    NEW("new"),
    POPULAR(""),
    PLAYLIST(""),
    SONG("song"),
    FAVORITES("");

    private final String name;

    private ContentType(String name) {
        this.name = name;
    }

    public boolean equalsName(String string) {
        return this.name.equals(string);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
