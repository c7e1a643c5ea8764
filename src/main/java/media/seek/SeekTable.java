package media.seek;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.datasource.DataSource;

import java.util.Arrays;

public final class SeekTable {
	
	public final DataSource dataSource;
	
	public final long totalTime;
	public int minIndex;
	public int maxIndex;
	public int lastIndex;
	public int currentIndex;
	public int sampleIndex;
	public final int timescale;
	
	//File position of each seek entry.
	public long[] offsets;
	
	//Frame index of each seek entry; multiplied by the frame duration it gives the entry's time.
	public int[] frameIndices;
	public final int secondaryTag;
	public final int primaryTag;

	public SeekTable(int streamId, int trackType, long totalTime, int timescale, DataSource dataSource){
		// Only audio and video are accepted; trackType picks the tag prefixes.
		Assertions.checkArgument(trackType==C.TRACK_TYPE_AUDIO||trackType==C.TRACK_TYPE_VIDEO);
		
		this.totalTime = totalTime;
		this.timescale = timescale;
		this.dataSource = dataSource;
		
		// For streamId 42 the low bytes become 52 and 50; only 0 to 99 fits in two digits.
		int v = 0x62770000;
		int v2 = trackType==C.TRACK_TYPE_VIDEO?0x62640000:0xffffffff;
		
		if (trackType==C.TRACK_TYPE_VIDEO) {
			v = 0x63640000;
		}
		
		//The two decimal digits of the number are stored as ASCII characters in the low bytes.
		primaryTag = v|(((streamId/10)+48)|(((streamId%10)+48)<<8));
		
		// For audio, v2 has every bit set, so secondaryTag is -1.
		secondaryTag = v2|(((streamId/10)+48)|(((streamId%10)+48)<<8));
		
		// The table holds at most 512 entries.
		offsets = new long[512];
		frameIndices = new int[512];
		
	}
	
	public SeekPoint entryAt(int index){
		// Division runs before the multiply, so totalTime 1000 and timescale 3 give 333 per frame.
		long timeUs = totalTime/timescale*frameIndices[index];
		
		long position = offsets[index];
		
		SeekPoint seekPoint = new SeekPoint(timeUs, position);
		
		return seekPoint;
	}
	
	public SeekMap.SeekPoints seekPoints(long timeUs) {
		
		final long sampleTimeUs = totalTime / timescale;
		int targetIndex = (int)(timeUs / sampleTimeUs);
		
		// Slots past the filled entries hold frame 0 (only the first entry may), so the search and
		// the upper bound stay within the filled entries.
		int filled = frameIndices.length;
		while (filled > 1 && frameIndices[filled - 1] == 0) {
			filled--;
		}
		int index = Util.binarySearchFloor(Arrays.copyOf(frameIndices, filled), targetIndex, true, true);
		
		// An exact match returns one point twice; otherwise the next entry bounds the range unless
		// this is the last filled entry.
		if (frameIndices[index] == targetIndex) {
			
			SeekPoint seekPoint = entryAt(index);
			return new SeekMap.SeekPoints(seekPoint, seekPoint);
			
		} else {
			
			SeekPoint seekPoint = entryAt(index);
			if (index < filled - 1) {
				
				return new SeekMap.SeekPoints(seekPoint, entryAt(index + 1));
				
			} else {
				
				return new SeekMap.SeekPoints(seekPoint, seekPoint);
			}
			
		}
	}

}
