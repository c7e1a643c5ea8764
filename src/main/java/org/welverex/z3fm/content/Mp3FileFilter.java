package org.welverex.z3fm.content;

import java.io.File;
import java.io.FileFilter;

public final class Mp3FileFilter
implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // Matches on the path suffix only, case-sensitive, so "MP3" is rejected and a name like
        // "xmp3" is accepted.
        return file.getAbsolutePath().endsWith("mp3");
    }
}
