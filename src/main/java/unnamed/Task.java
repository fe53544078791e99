/*
 * Media extraction callbacks: returns a TrackOutput per id and type, and accepts end-of-tracks and
 * a SeekMap.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public interface Task
{
    TaskOption defaultOption = new TaskOption(8);
    
    TrackOutput track(int id, int type);
    
    void endTracks();
    
    void seekMap(SeekMap seekMap);
}
