// Stand-in for the Baidu trace SDK's com.baidu.trace.model.ProcessOption: how the trace service
// cleans a track before answering (denoise drops jumps, vacuate thins out points close together).
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise;
    private boolean needVacuate;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public boolean isNeedDenoise() {
        return needDenoise;
    }

    public void setNeedVacuate(boolean needVacuate) {
        this.needVacuate = needVacuate;
    }

    public boolean isNeedVacuate() {
        return needVacuate;
    }
}
