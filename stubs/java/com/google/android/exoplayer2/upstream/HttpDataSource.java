// Stand-in for ExoPlayer 2's upstream HttpDataSource (no registry serves the version with the
// generic TransferListener): an HTTP data source with request headers, and its Factory.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    void setRequestProperty(String name, String value);

    interface Factory {
        DataSource createDataSource();
    }
}
