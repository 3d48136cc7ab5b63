/*
 * Shows one trip: its start and end addresses, device name, duration, distance and speed, plus the
 * route drawn on a map. initInject reads the trip passed in the intent, starts a reverse-geocode
 * lookup for each end point and asks the presenter for the trip order. The presenter answers
 * through showTripDetail, which fills the text views and splits the trip's time range into windows
 * of at most 86400 that are queried from the trace service one by one. The points from the answers
 * collect in trackPoints, and markers, a polyline and a fitted viewport are drawn once the last
 * window has answered.
 */
package com.mivilor.locationservice.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.dragger.component.DaggerTripComponent;
import com.mivilor.locationservice.dragger.contract.TripDetailContract;
import com.mivilor.locationservice.dragger.moduel.TripModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.TripOrderDetailResult;
import com.mivilor.locationservice.result.TripResult;
import com.mivilor.locationservice.utils.CommonUtil;
import com.mivilor.locationservice.utils.MapUtil;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TripDetailActivity extends BaseActivity implements TripDetailContract.ITripDetailView,
        UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.stpoint)
    TextView stPoint;
    @BindView(R.id.endpoint)
    TextView endPoint;
    @BindView(R.id.equipment_name)
    TextView equipmentName;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.time)
    TextView time;
    private BaiduMap baiduMap;
    /**
     * The trip passed in under the "tripList" extra. If the intent lacks it, no geocoding, order
     * request or track query happens.
     */
    private TripResult.TripList tripList;

    private HistoryTrackRequest historyTrackRequest;
    private LBSTraceClient traceClient;
    /**
     * Trip start and end, parsed from the trip's dateFrom and dateTo strings in showTripDetail;
     * each is 0 when its string is null or empty.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * Start of the next window for judgmentTime. It begins at mStartTime and moves forward by
     * 86400 for each window sent.
     */
    private long mCurrntTime;
    private MapUtil mapUtil;

    /**
     * Never reassigned, so animateMapStatus always takes the first collected point as the start
     * marker and the last as the end.
     */
    private SortType sortType = SortType.asc;
    // Baidu trace service id
    long serviceId = 0L;
    /**
     * Set to the device IMEI from the order result before any track query, because every
     * HistoryTrackRequest is built with it.
     */
    String entityName = "";

    private boolean isAnimateMapStatus = false;
    /** Window queries not yet answered; the track is drawn once the last one answers. */
    private int pendingQueries = 0;
    /**
     * Converted points from every window, in the order the answers arrive. The list is cleared at
     * the start of each showTripDetail call.
     */
    private List<LatLng> trackPoints = new ArrayList<>();

    /**
     * Holds every GeoCoder created by latlngToAddress so that onDestroy can destroy each one.
     */
    private List<GeoCoder> geoCoders = new ArrayList<>();
    @Inject
    TripDetailContract.ITripDetailPresenter mTripDetailPresenter;

    @Override
    public int getContentView() {
        return R.layout.trip_detail_activity;
    }

    @Override
    protected void initInject() {
        // Views are bound first, because the injection and the listener and map setup below use
        // these fields.
        ButterKnife.bind(this);
        DaggerTripComponent.builder()
                .applicationComponent(getApplicationComponent())
                .tripModule(new TripModule(this)).build().inject(this);

        tripList = (TripResult.TripList) getIntent().getSerializableExtra("tripList");
        toolBar.setToolButtonClickListener(this);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        if (tripList != null) {
            if (tripList.getStPoint().length > 0) {
                // Index 1 of the point array is passed as the first argument and index 0 as the
                // second; the result of Utils.gcj2bd is then reverse-geocoded. An empty array
                // shows the unknown text instead.
                LatLng latLng = Utils.gcj2bd(Double.valueOf(tripList.getStPoint()[1]), Double.valueOf(tripList.getStPoint()[0]));
                latlngToAddress(latLng, stPoint);
            } else {
                stPoint.setText(getString(R.string.unknown));
            }
            if (tripList.getEndPoint().length > 0) {
                LatLng endLatLng = Utils.gcj2bd(Double.valueOf(tripList.getEndPoint()[1]), Double.valueOf(tripList.getEndPoint()[0]));
                latlngToAddress(endLatLng, endPoint);
            } else {
                endPoint.setText(getString(R.string.unknown));
            }

            // The order result comes back through showTripDetail, which is what starts the track
            // queries.
            mTripDetailPresenter.requestTripOrder(getApplicationContext(), tripList.getId());
        }
    }


    /**
     * Starts an asynchronous reverse-geocode lookup. When it answers, the address goes into
     * textView on success, or the unknown string on a null or failed result. Each call creates its
     * own GeoCoder and records it for release.
     */
    public void latlngToAddress(LatLng latLng, final TextView textView) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoders.add(geoCoder);
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    textView.setText(DIApplication.getContext().getString(R.string.unknown));
                    return;
                }
                textView.setText(result.getAddress());
            }

            // 地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Only reverse lookups are issued here, so this forward-geocode callback does
                // nothing with its result.
                if (result != null
                        && result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 未找到相应的结果
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // 反地理编码查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));
    }


    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mTripDetailPresenter};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then every GeoCoder created for the address lookups.
        mMapView.onDestroy();
        for (GeoCoder geoCoder : geoCoders) {
            geoCoder.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Set up on the first resume only, so a later one keeps the drawn track and its view.
        if (baiduMap == null) {
            baiduMap = mMapView.getMap();
            // The blank map type keeps base tiles hidden until the final track answer reaches
            // animateMapStatus, which switches the map to the normal type.
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NONE);
            // 是否显示建筑物
            baiduMap.setBuildingsEnabled(false);
            // Starts at zoom 16; drawing the track later replaces this view.
            MapStatus mapStatus= new MapStatus.Builder().zoom(16).build();
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void showTripDetail(TripOrderDetailResult result) {
        // Cleared first, so a repeated call does not draw points left over from an earlier result.
        trackPoints.clear();
        if (tripList != null) {
            // A null or empty date becomes "0", so Long.parseLong always gets a number.
            // mCurrntTime starts at the same value as mStartTime for the windowing.
            mStartTime = Long.parseLong(tripList.getDateFrom() != null && !"".equals(tripList.getDateFrom()) ? tripList.getDateFrom() : "0");
            mCurrntTime = Long.parseLong(tripList.getDateFrom() != null && !"".equals(tripList.getDateFrom()) ? tripList.getDateFrom() : "0");
            mEndTime = Long.parseLong(tripList.getDateTo() != null && !"".equals(tripList.getDateTo()) ? tripList.getDateTo() : "0");
        }
        // Must be set before judgmentTime runs, because each track request is built with
        // entityName.
        entityName = result.getImei();
        if (tripList != null) {
            judgmentTime();
        }
        equipmentName.setText(result.getName());

        DecimalFormat df = new DecimalFormat("0.00");
        // The duration is divided by 3600 and formatted to two decimals, so 5400 gives "1.50". A
        // value that rounds to "0.00" is shown as "0".
        float dutation = result.getDuration() / 3600f;
        String duration = df.format(dutation);
        if (duration.equals("0.00")) {
            duration = "0";
        }
        // The distance string is parsed and divided by 1000, so "1234" gives "1.23". A small value
        // such as "3" rounds to "0.00" and is shown as "0".
        float dis = Float.parseFloat(result.getDistance()) / 1000f;
        String distan = df.format(dis);
        if (distan.equals("0.00")) {
            distan = "0";
        }
        String newDistance = distan + getString(R.string.distance);
        // The text is split at its first 'k': the part before it is sized 25sp and the rest 13sp.
        // If the unit text is "km", then "1.23km" splits at index 4.
        int numberLen = newDistance.indexOf('k');
        int totalLen = newDistance.length();
        SpannableString spannableString = new SpannableString(newDistance);
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 0, numberLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), numberLen, totalLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        distance.setText(spannableString);
        time.setText(duration);
        speed.setText(result.getSpeed());
    }

    /**
     * 判断时间，是否是一天
     */
    private void judgmentTime() {
        // Worked case with start 0 and end 200000. The range exceeds 86400, so [0,86400] and
        // [86400,172800] are queried with the flag false. Then 259200 is not below 200000, so the
        // last window [172800,200000] is queried with the flag true. That makes three queries,
        // drawn after the third answers. A range of 86400 or less is a single query.
        if ((mEndTime - mStartTime) > 86400) {
            if ((mCurrntTime + 86400) < mEndTime) {
                // Only the final window's query leaves the flag true. All queries are sent before
                // any answers, so drawing also waits until none is pending.
                isAnimateMapStatus = false;
                queryHistoryPoints(mCurrntTime, mCurrntTime + 86400);
                // Advanced after its window is sent. The recursion continues from the new value
                // until the remaining span fits in one window.
                mCurrntTime = mCurrntTime + 86400;
                judgmentTime();
            } else {
                isAnimateMapStatus = true;
                queryHistoryPoints(mCurrntTime, mEndTime);
            }
        } else {
            isAnimateMapStatus = true;
            queryHistoryPoints(mStartTime, mEndTime);
        }
    }

    /**
     * 历史轨迹
     */
    private void queryHistoryPoints(long stTime, long endTime) {
        // Each window gets its own request, with denoising and vacuating on, sent through a new
        // trace client. These fields keep only the latest request and client.
        historyTrackRequest = new HistoryTrackRequest(0, serviceId, entityName);
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);
        processOption.setNeedVacuate(true);
        historyTrackRequest.setProcessOption(processOption);

        historyTrackRequest.setStartTime(stTime);

        historyTrackRequest.setEndTime(endTime);

        traceClient = new LBSTraceClient(getApplicationContext());
        // Counted before sending, so the listener's decrement reaches zero only once every window
        // sent so far has answered.
        pendingQueries++;
        traceClient.queryHistoryTrack(historyTrackRequest, trackListener);

    }

    /**
     * 轨迹监听
     */
    private OnTrackListener trackListener = new OnTrackListener() {
        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse response) {
            if (!TextUtils.isEmpty(response.toString())) {
                // Points at zero coordinates, as judged by CommonUtil.isZeroPoint, are dropped.
                // The rest are converted with MapUtil.convertTrace2Map and appended.
                List<TrackPoint> points = response.getTrackPoints();
                if (points != null) {
                    for (TrackPoint trackPoint : points) {
                        // 获取轨迹点坐标
                        if (!CommonUtil.isZeroPoint(trackPoint.getLocation().getLatitude(),
                                trackPoint.getLocation().getLongitude())) {
                            trackPoints.add(MapUtil.convertTrace2Map(trackPoint.getLocation()));
                        }
                    }
                }
                // Drawing happens only when the last pending window has answered, so earlier
                // answers just collect points.
                if (--pendingQueries == 0 && isAnimateMapStatus) {
                    animateMapStatus(trackPoints, sortType, getApplicationContext());
                }
            }
        }
    };

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }


    /**
     * Draws the collected track. An empty list draws nothing, and a single point gets a start
     * marker with the map centred on it at zoom 16. Two or more points get start and end markers,
     * a 13-wide polyline through all points and a viewport fitted to their bounds. The map type
     * switches to normal before these checks, so the base map shows even when there is nothing to
     * draw.
     */
    public void animateMapStatus(List<LatLng> trackPoints, SortType sortType, Context context) {
        if (baiduMap != null) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        }

        if (null == trackPoints || trackPoints.size() == 0) {
            return;
        }

        if (trackPoints.size() == 1) {
            OverlayOptions startOptions = new MarkerOptions()
                    .position(trackPoints.get(0)).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_start)).zIndex(9);

            baiduMap.addOverlay(startOptions);
            animateMapStatus(trackPoints.get(0));
        } else {
            LatLng startPoint;
            LatLng endPoint;

            // With ascending order the first point is the start and the last is the end; any other
            // order swaps them.
            if (sortType == SortType.asc) {
                startPoint = trackPoints.get(0);
                endPoint = trackPoints.get(trackPoints.size() - 1);
            } else {
                startPoint = trackPoints.get(trackPoints.size() - 1);
                endPoint = trackPoints.get(0);
            }

            OverlayOptions startOptions = new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)).zIndex(9);
            OverlayOptions endOptions = new MarkerOptions()
                    .position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end)).zIndex(9);

            OverlayOptions polylineOptions = new PolylineOptions().width(13)
                    .color(context.getResources().getColor(R.color.device_map)).dottedLine(false).points(trackPoints);
            baiduMap.addOverlay(startOptions);
            baiduMap.addOverlay(endOptions);
            baiduMap.addOverlay(polylineOptions);

            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : trackPoints) {
                builder.include(latLng);
            }
            // Fits all points into a region 80% of the map view's current width and height; for
            // example, a 1000 by 1500 view gives 800 by 1200.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(
                    builder.build(), (int) (mMapView.getWidth() * 0.8), (int) (mMapView.getHeight() * 0.8)));

            // Applies the same fit again when the map reports it has loaded, reading the view size
            // at that moment.
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(
                            builder.build(), (int) (mMapView.getWidth() * 0.8), (int) (mMapView.getHeight() * 0.8)));
                }
            });
        }
    }

    /**
     * Animates the map to centre on one point at zoom 16; it is used for a single-point track.
     */
    public void animateMapStatus(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.target(latLng).zoom(16).build()));
    }

}
