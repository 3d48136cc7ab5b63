/*
 * Gson model for a list of recharge options. The JSON array under "rows" is read into
 * RechargeDetail objects, each with an id, a month count, a price, a bonus amount and a number of
 * award days. When the response has no "rows" field the array stays null, so callers must check
 * for null as well as for an empty array.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

public class RechargeListResult extends BaseResult<RechargeListResult> {

    /**
     * Holds the entries in the order they appear in the JSON; it is null if "rows" is absent and
     * an empty array if "rows" is [].
     */
    @SerializedName("rows")
    private RechargeDetail[] rechargeDetails;

    public RechargeDetail[] getRechargeDetails() {
        return rechargeDetails;
    }

    public void setRechargeDetails(RechargeDetail[] rechargeDetails) {
        this.rechargeDetails = rechargeDetails;
    }

    /**
     * One recharge option; prices and counts are plain ints that are stored exactly as received,
     * with no unit conversion.
     */
    public class RechargeDetail {
        @SerializedName("id")
        private String id;
        @SerializedName("months")
        private int months;
        @SerializedName("price")
        private int price;
        @SerializedName("presentPrice")
        private int presentPrice;//赠送金额（小红包）
        @SerializedName("awardDays")
        private int awardDays;

        /**
         * Fields keep the Java defaults, a null id and zero for every int, until Gson or the
         * setters fill them.
         */
        public RechargeDetail() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMonths() {
            return months;
        }

        public void setMonths(int months) {
            this.months = months;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(int presentPrice) {
            this.presentPrice = presentPrice;
        }

        public int getAwardDays() {
            return awardDays;
        }

        public void setAwardDays(int awardDays) {
            this.awardDays = awardDays;
        }

        @Override
        public String toString() {
            // Every value is wrapped in single quotes, the ints included, so months = 3 and price
            // = 30 print as months='3', price='30'.
            return "RechargeDetail{" +
                    "id='" + id + '\'' +
                    ", months='" + months + '\'' +
                    ", price='" + price + '\'' +
                    ", presentPrice='" + presentPrice + '\'' +
                    ", awardDays='" + awardDays + '\'' +
                    '}';
        }
    }
}
