// Stand-in for the Baidu trace SDK's com.baidu.trace.LBSTraceClient, a client of Baidu's tracking
// server. queryHistoryTrack answers later on the main thread from the track file tracks.txt beside
// this class (a class-path resource, lines "entityName,unixSeconds,latitude,longitude", '#'
// comments): the points of the request's entity within its start and end time, in time order,
// cleaned as the request's ProcessOption asks.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.ProcessOption;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LBSTraceClient {
    /** Denoise drops a point reached from the previous one faster than this (m/s, about 120 km/h). */
    private static final double MAX_SPEED = 33.3;
    /** Vacuate drops a point closer than this (metres) to the previous one kept. */
    private static final double MIN_DISTANCE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void queryHistoryTrack(final HistoryTrackRequest request, final OnTrackListener listener) {
        final HistoryTrackResponse response;
        List<TrackPoint> points;
        try {
            points = readTrack(request.getEntityName(), request.getStartTime(), request.getEndTime());
        } catch (IOException e) {
            points = null;
        }
        if (points == null) {
            response = new HistoryTrackResponse(request.getTag(), 1, "服务内部错误", request.getEntityName(), null);
        } else {
            Collections.sort(points, new Comparator<TrackPoint>() {
                @Override
                public int compare(TrackPoint a, TrackPoint b) {
                    return a.getLocTime() < b.getLocTime() ? -1 : (a.getLocTime() == b.getLocTime() ? 0 : 1);
                }
            });
            ProcessOption option = request.getProcessOption();
            if (option != null && (option.isNeedDenoise() || option.isNeedVacuate())) {
                points = clean(points, option);
            }
            response = new HistoryTrackResponse(request.getTag(), 0, "成功", request.getEntityName(), points);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }

    /** The points of entityName with startTime <= time <= endTime; null when there is no track file. */
    private static List<TrackPoint> readTrack(String entityName, long startTime, long endTime) throws IOException {
        InputStream in = LBSTraceClient.class.getResourceAsStream("tracks.txt");
        if (in == null) {
            return null;
        }
        List<TrackPoint> points = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split(",");
                long time = Long.parseLong(fields[1].trim());
                if (fields[0].trim().equals(entityName) && time >= startTime && time <= endTime) {
                    points.add(new TrackPoint(new LatLng(Double.parseDouble(fields[2].trim()),
                            Double.parseDouble(fields[3].trim())), time));
                }
            }
        } finally {
            reader.close();
        }
        return points;
    }

    private static List<TrackPoint> clean(List<TrackPoint> points, ProcessOption option) {
        List<TrackPoint> kept = new ArrayList<>();
        for (TrackPoint point : points) {
            if (!kept.isEmpty()) {
                TrackPoint last = kept.get(kept.size() - 1);
                double metres = distance(last.getLocation(), point.getLocation());
                long seconds = point.getLocTime() - last.getLocTime();
                if (option.isNeedDenoise() && metres > MAX_SPEED * Math.max(1, seconds)) {
                    continue;
                }
                if (option.isNeedVacuate() && metres < MIN_DISTANCE) {
                    continue;
                }
            }
            kept.add(point);
        }
        return kept;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, h)));
    }
}
