/*
 * Builds ExoPlayer HTTP data sources that all share one user agent, transfer listener, timeout
 * pair and redirect policy, plus an optional header map. The package-visible constructor fixes
 * both timeouts at 8000 ms and turns off cross-protocol redirects. setHeaders may be called at any
 * time, and it affects only sources created after it.
 */
package ir.bridatix.naslno.PKVideoPlayer;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

/**
 * Each call to createDataSource() builds a new instance with the values captured at construction and the headers
 * set at that moment.
 */
class VideoDataSourceFactory implements HttpDataSource.Factory {

    private final TransferListener<? super DefaultHttpDataSource> transferListener;
    /**
     * Null means no extra request properties are added; the map is held by reference, so later
     * edits to it show up in sources created afterwards.
     */
    private Map<String, String> headers = null;
    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    @Override
    public com.google.android.exoplayer2.upstream.DataSource createDataSource() {
        // Delegates so that the interface method and direct callers get the same configured
        // DefaultHttpDataSource.
        return createDataSourceInternal();
    }

    private  VideoDataSourceFactory(String userAgent, TransferListener<? super DefaultHttpDataSource> transferListener,
                                    int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

     VideoDataSourceFactory(String userAgent, TransferListener<? super DefaultHttpDataSource> transferListener) {
        // Defaults: 8000 ms to connect, 8000 ms to read, and no redirects between http and https.
        this(userAgent, transferListener, 8000, 8000, false);
    }

    void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public  DefaultHttpDataSource createDataSourceInternal() {
        // The second argument is the content-type predicate; passing null means responses are not
        // rejected by content type.
        DefaultHttpDataSource dataSource = new DefaultHttpDataSource(userAgent,
                null,
                transferListener,
                connectTimeoutMillis,
                readTimeoutMillis,
                allowCrossProtocolRedirects);
        // Applies the extra request headers to the new data source.
        if (headers != null) {
            // The map is read at creation time, so each entry becomes a request property on this
            // source only.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                dataSource.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return dataSource;
    }
}
