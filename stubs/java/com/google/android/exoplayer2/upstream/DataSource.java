// Stand-in for ExoPlayer 2's upstream DataSource (no registry serves the version with the generic
// TransferListener): the type VideoDataSourceFactory's data sources are handed out as.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
}
