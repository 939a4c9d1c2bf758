/*
 * Holds two parts side by side: merInfo, one MerInfoBean for the shop, and list, the menu as
 * ListBean categories. Each ListBean carries a list of GoodsListBean items, and each item carries
 * its GoodsSkuBean entries, so the data runs from shop to category to goods to sku. ListBean and
 * GoodsListBean extend ApiFL.ListBean and ApiFL.ListBean.TwoListBean, so they inherit those
 * members and can be passed to any code typed for those parents. Nothing is computed; every class
 * here is fields with getters and setters.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * A local shop's home page.
 */
public class ApiXXDPSY {

    /**
     * Null until setMerInfo is called, so code that reads shop fields through getMerInfo() must
     * check it first.
     */
    private MerInfoBean merInfo;
    /**
     * Null until set; getList returns the stored list itself rather than a copy, so changes made
     * through it show up in this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public MerInfoBean getMerInfo() {
        return merInfo;
    }

    public void setMerInfo(MerInfoBean merInfo) {
        this.merInfo = merInfo;
    }

    /**
     * One menu category with its goods. The shop page's category list (LB1Adapter) shows it as an ApiFL category.
     */
    public static class ListBean extends ApiFL.ListBean {

        /**
         * The goods of this category; null if never set, and shared by reference with whoever
         * calls getGoods_list.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One goods item with its skus. The shop page's goods list (LB2Adapter) shows it as an ApiFL sub-category
         * (name, img).
         */
        public static class GoodsListBean extends ApiFL.ListBean.TwoListBean {

            /**
             * Every sku of this item; null until set, and shared by reference like the other lists
             * here.
             */
            private List<GoodsSkuBean> goods_sku;
            /**
             * The item's own id, next to merchant_goods_name; each GoodsSkuBean also has a
             * merchant_goods_id field, and nothing here ties the two together or checks that they
             * match.
             */
            private String merchant_goods_id;
            private String merchant_goods_name;

            public List<GoodsSkuBean> getGoods_sku() {
                return goods_sku;
            }

            public void setGoods_sku(List<GoodsSkuBean> goods_sku) {
                this.goods_sku = goods_sku;
            }

            public String getMerchant_goods_id() {
                return merchant_goods_id;
            }

            public void setMerchant_goods_id(String merchant_goods_id) {
                this.merchant_goods_id = merchant_goods_id;
            }

            public String getMerchant_goods_name() {
                return merchant_goods_name;
            }

            public void setMerchant_goods_name(String merchant_goods_name) {
                this.merchant_goods_name = merchant_goods_name;
            }

            /**
             * One sku: name, price, count in the cart.
             */
            public static class GoodsSkuBean {

                /**
                 * Cost and count are text, so totals need parsing; for example, cost "12.5" and
                 * count "3" give 12.5 × 3 = 37.5. Double.parseDouble throws NumberFormatException
                 * on text that is not a number.
                 */
                private String merchant_goods_cost;
                private String merchant_goods_count;
                private String merchant_goods_id;
                private String merchant_goods_sku_index;
                private String sku_name;

                public String getMerchant_goods_cost() {
                    return merchant_goods_cost;
                }

                public void setMerchant_goods_cost(String merchant_goods_cost) {
                    this.merchant_goods_cost = merchant_goods_cost;
                }

                public String getMerchant_goods_count() {
                    return merchant_goods_count;
                }

                public void setMerchant_goods_count(String merchant_goods_count) {
                    this.merchant_goods_count = merchant_goods_count;
                }

                public String getMerchant_goods_id() {
                    return merchant_goods_id;
                }

                public void setMerchant_goods_id(String merchant_goods_id) {
                    this.merchant_goods_id = merchant_goods_id;
                }

                public String getMerchant_goods_sku_index() {
                    return merchant_goods_sku_index;
                }

                public void setMerchant_goods_sku_index(String merchant_goods_sku_index) {
                    this.merchant_goods_sku_index = merchant_goods_sku_index;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }
            }
        }
    }

    /**
     * The local shop: name, logo, photo, opening hours, score, address, place, phone, licences, whether the user
     * follows it (yet_collect "0" no) and its check_status ("3" closed).
     */
    public static class MerInfoBean {

        /**
         * Both flags are string codes; compare them with the literal first, as in
         * "3".equals(getCheck_status()), so a null field gives false rather than a
         * NullPointerException.
         */
        private String check_status;
        private String logo;
        private String merchant_hours;
        private String merchant_name;
        private String merchant_photo;
        /**
         * The score is text too; show it as it is, or parse it before comparing, since string
         * order puts "10" before "9".
         */
        private String merchant_score;
        private String yet_collect;
        private String food_license;
        private String license;
        private String merchant_address;
        private String merchant_id;
        /**
         * Latitude and longitude arrive as text; turning them into coordinates takes
         * Double.parseDouble on each, which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String merchant_latitude;
        private String merchant_longitude;
        private String merchant_tel;

        public String getFood_license() {
            return food_license;
        }

        public void setFood_license(String food_license) {
            this.food_license = food_license;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getMerchant_address() {
            return merchant_address;
        }

        public void setMerchant_address(String merchant_address) {
            this.merchant_address = merchant_address;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getMerchant_latitude() {
            return merchant_latitude;
        }

        public void setMerchant_latitude(String merchant_latitude) {
            this.merchant_latitude = merchant_latitude;
        }

        public String getMerchant_longitude() {
            return merchant_longitude;
        }

        public void setMerchant_longitude(String merchant_longitude) {
            this.merchant_longitude = merchant_longitude;
        }

        public String getMerchant_tel() {
            return merchant_tel;
        }

        public void setMerchant_tel(String merchant_tel) {
            this.merchant_tel = merchant_tel;
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMerchant_hours() {
            return merchant_hours;
        }

        public void setMerchant_hours(String merchant_hours) {
            this.merchant_hours = merchant_hours;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getMerchant_photo() {
            return merchant_photo;
        }

        public void setMerchant_photo(String merchant_photo) {
            this.merchant_photo = merchant_photo;
        }

        public String getMerchant_score() {
            return merchant_score;
        }

        public void setMerchant_score(String merchant_score) {
            this.merchant_score = merchant_score;
        }

        public String getYet_collect() {
            return yet_collect;
        }

        public void setYet_collect(String yet_collect) {
            this.yet_collect = yet_collect;
        }
    }
}
