package org.welverex.z3fm.content;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class Mp3FileFilter
implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // Files whose name ends in ".mp3" in any case, e.g. "a.MP3"; not "xmp3" nor a folder.
        return file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".mp3");
    }
}
