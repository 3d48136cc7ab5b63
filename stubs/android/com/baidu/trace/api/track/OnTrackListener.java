// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.OnTrackListener: receives the
// answers of track queries; a subclass overrides the ones it asks for.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }
}
