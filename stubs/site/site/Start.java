// The start command (README): starts the app as Android would, with Robolectric as the host, on the
// site stand-in with a small catalogue; prints what the first screen shows and saves a screenshot
// under target/: the first screen, beside it the same with the top bar scrolled to its end, and
// then the full player opened on the first track.
// Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
package site;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.DialogUtils;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class Start {
    @Test
    public void start() throws Exception {
        Host.prepare(MusicSite.catalogue(12));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        ListView list = activity.findViewById(com.z2fm.app.R.id.listView);
        System.out.println("== List rows (" + list.getAdapter().getCount() + " tracks, " + list.getChildCount() + " on screen):");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + texts(list.getChildAt(i)));
        }
        for (AlertDialog dialog : DialogUtils.openDialogs) {
            if (dialog.isShowing()) {
                System.out.println("== Dialog open: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth() * 3, decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        ((ViewGroup) activity.findViewById(com.z2fm.app.R.id.topBar)).getChildAt(2).scrollTo(decor.getWidth() * 2, 0);
        canvas.translate(decor.getWidth(), 0);
        decor.draw(canvas);
        list.getChildAt(0).findViewById(com.z2fm.app.R.id.parent).performClick();
        activity.findViewById(com.z2fm.app.R.id.panelControls).performClick();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            Host.idle();
        }
        canvas.translate(decor.getWidth(), 0);
        decor.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: target/screenshot.png");
        Host.finish();

    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            return text.isEmpty() ? "" : text + " | ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
