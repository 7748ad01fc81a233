// Stand-in for ExoPlayer 2's upstream TransferListener<S> (no registry serves the generic
// version): the listener type a data source is given.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
