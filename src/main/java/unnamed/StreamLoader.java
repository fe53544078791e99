/*
 * Reads the whole resource behind dataSpec into one byte array through a StatsDataSource, whose
 * running byte count doubles as the write offset. The array starts at 1024 bytes and doubles
 * whenever it fills, and the source is closed whether reading ends or fails. cancel does nothing,
 * so calling it does not interrupt a load.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads the whole data spec into {@link #data}, growing the array as needed.
 */
public final class StreamLoader implements TaskQueue {
    public final long instanceId = LoadEventInfo.getNewId();
    public final DataSpec dataSpec;
    public final StatsDataSource dataSource;
    public byte[] data;

    public StreamLoader(DataSource dataSource, DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.dataSource = new StatsDataSource(dataSource);
    }

    @Override
    public final void load() throws IOException {
        dataSource.resetBytesRead();
        try {
            dataSource.open(dataSpec);
            int result = 0;
            // -1 marks the end of input.
            while (result != -1) {
                // Bytes read so far is where the next read writes; once 1024 bytes fill the first
                // array it is copied into 2048 bytes, and the next read gets 1024 free slots at
                // offset 1024.
                int sampleSize = (int) dataSource.getBytesRead();
                if (data == null) {
                    data = new byte[1024];
                } else if (sampleSize == data.length) {
                    data = Arrays.copyOf(data, data.length * 2);
                }
                result =
                        dataSource.read(
                                data, sampleSize, data.length - sampleSize);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public final void cancel() {
        // Do nothing
    }
}
