// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.HistoryTrackRequest: asks for the
// track points of one entity (the device IMEI) between two times in unix seconds.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class HistoryTrackRequest {
    private final int tag;
    private final String entityName;
    private ProcessOption processOption;
    private long startTime;
    private long endTime;

    public HistoryTrackRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.entityName = entityName;
    }

    public int getTag() {
        return tag;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }

    public ProcessOption getProcessOption() {
        return processOption;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
