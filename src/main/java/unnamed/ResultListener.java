package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Reads the payload of MPEG-TS sections (media3 SectionPayloadReader): onError is its init, onResult
 * gets one section.
 */
public interface ResultListener {

    void onResult(ParsableByteArray result);

    void onError(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator);
}
