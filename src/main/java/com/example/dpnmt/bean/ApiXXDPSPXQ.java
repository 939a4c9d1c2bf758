package com.example.dpnmt.bean;

import java.util.List;

/**
 * A local shop goods item: the goods with its skus (as on the shop page), its album, its sales and its parameters.
 */
public class ApiXXDPSPXQ extends ApiXXDPSY.ListBean.GoodsListBean {

    private List<String> goods_album;
    private String merchant_goods_sale;
    private List<InfoBean> info;

    public List<String> getGoods_album() {
        return goods_album;
    }

    public void setGoods_album(List<String> goods_album) {
        this.goods_album = goods_album;
    }

    public String getMerchant_goods_sale() {
        return merchant_goods_sale;
    }

    public void setMerchant_goods_sale(String merchant_goods_sale) {
        this.merchant_goods_sale = merchant_goods_sale;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One parameter of the item.
     */
    public static class InfoBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
