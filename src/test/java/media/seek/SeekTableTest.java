package media.seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// media3's Util reads android.os.Build, so the table runs on Robolectric.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class SeekTableTest {
    // 1,000,000 us over timescale 1000 gives 1000 us per frame; entry i is frame 10 * i at byte 100 * i + 44.
    private static SeekTable table(int entries) {
        SeekTable table = new SeekTable(42, 1, 1_000_000, 1000, null);
        for (int i = 0; i < entries; i++) {
            table.frameIndices[i] = 10 * i;
            table.offsets[i] = 100L * i + 44;
        }
        return table;
    }

    private static SeekMap.SeekPoints points(long firstUs, long firstPos, long secondUs, long secondPos) {
        return new SeekMap.SeekPoints(new SeekPoint(firstUs, firstPos), new SeekPoint(secondUs, secondPos));
    }

    @Test
    public void seekPointsAtAnEntryBetweenEntriesAndPastTheLast() {
        SeekTable table = table(512);
        // 50,000 us is frame 50, exactly entry 5, so both points are that entry at byte 544.
        assertEquals(points(50_000, 544, 50_000, 544), table.seekPoints(50_000));
        // 57,999 us lies between entries 5 and 6: frame 50 at byte 544 and frame 60 at byte 644.
        assertEquals(points(50_000, 544, 60_000, 644), table.seekPoints(57_999));
        // Past the end, both points are the last entry, 511: frame 5110 at 5,110,000 us, byte
        // 51,144.
        assertEquals(points(5_110_000, 51_144, 5_110_000, 51_144), table.seekPoints(9_000_000));
        // A table with five entries seeks within them; the empty slots after them are no bound.
        SeekTable partly = table(5);
        // 35,000 us falls between entries 3 and 4.
        assertEquals(points(30_000, 344, 40_000, 444), partly.seekPoints(35_000));
        // 45,000 us is past entry 4, the last filled one, so both points are that entry.
        assertEquals(points(40_000, 444, 40_000, 444), partly.seekPoints(45_000));
    }

    @Test
    public void onlyAudioAndVideoTracksAreAccepted() {
        // As the test's name says, only audio and video are accepted, so track type 3 throws.
        assertThrows(IllegalArgumentException.class, () -> new SeekTable(42, 3, 1_000_000, 1000, null));
    }
}
