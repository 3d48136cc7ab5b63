// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.HistoryTrackResponse: the track
// points found for a HistoryTrackRequest.
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    private final int tag;
    private final int status;
    private final String message;
    private final String entityName;
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int tag, int status, String message, String entityName, List<TrackPoint> trackPoints) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.entityName = entityName;
        this.trackPoints = trackPoints;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }

    @Override
    public String toString() {
        return "HistoryTrackResponse [tag=" + tag + ", status=" + status + ", message=" + message
                + ", entityName=" + entityName + ", size=" + (trackPoints == null ? 0 : trackPoints.size())
                + ", trackPoints=" + trackPoints + "]";
    }
}
