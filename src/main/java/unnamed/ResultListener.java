package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Receives either a result or an error with code, cause and message.
 */
public interface ResultListener {

    void onResult(ParsableByteArray result);

    void onError(TimestampAdjuster code, ExtractorOutput cause, TsPayloadReader.TrackIdGenerator message);
}
