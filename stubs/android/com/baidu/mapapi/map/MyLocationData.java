// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData: the user's fix shown as
// the "my location" dot. The stand-in draws no dot, so the builder keeps nothing.
package com.baidu.mapapi.map;

public class MyLocationData {

    MyLocationData() {
    }

    public static class Builder {

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
