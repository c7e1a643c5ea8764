package resources;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class RawResourceReader {

    /**
     * The raw resource as UTF-8 text, or an empty string when it can't be read.
     */
    public static String readRaw(Context context, int id) {
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding after the whole read keeps a multi-byte character intact when it spans two
            // chunks.
            return out.toString("UTF-8");
        } catch (Exception e) {
            // A missing id also lands here, so callers can't tell it from an empty resource.
            return "";
        }
    }
}
