/*
 * Gathers what the home page shows into one object: activity banners, a recent orders ticker, a
 * menu of icons, flash sale goods, group buys, news headlines and two coupon lists, plus display,
 * title and other String fields. Each list has its own nested bean type, and every accessor only
 * reads or writes a field, so unset lists and Strings stay null. The two coupon beans have the
 * same fields but are distinct types, so their entries cannot be moved between discountList and
 * discountList2. Callers read each section on its own, because nothing here links one list to
 * another.
 */
package com.example.dpnmt.bean;

import java.util.List;

/**
 * The home page: banners, icons, flash sale, group buys, news and coupons.
 */
public class ApiSY {

    /**
     * Null until set; callers check it before building the banner view.
     */
    private List<ActivityBannerBean> activity_banner;
    /**
     * Ticker lines; each carries a goods_index as text, together with the text and photo that are
     * shown.
     */
    private List<BannerOrderListBean> banner_order_list;
    /**
     * Named in camel case, unlike most fields here; getDiscountList and setDiscountList follow
     * that spelling.
     */
    private List<DiscountListBean> discountList;
    /**
     * Uses DiscountList2Bean, a separate type from DiscountListBean even though both hold the same
     * two fields.
     */
    private List<DiscountList2Bean> discountList2;
    /**
     * display and display2 are Strings, not booleans; this class does not read them, so any check
     * happens in callers.
     */
    private String display;
    private String display2;
    /**
     * Menu icons; each entry's type is an int, unlike the String type on banners.
     */
    private List<IconClassBean> icon_class;
    /**
     * Kept as a String; this class does not read it.
     */
    private String invite;
    /**
     * Flash sale entries; each keeps cost, icon, index, name and sale as text.
     */
    private List<LimittimeGoodslistBean> limittime_goodslist;
    /**
     * living and newList are Strings, not lists, even though newList is named like one; nothing
     * here parses them.
     */
    private String living;
    private String newList;
    /**
     * Headlines, each a title and a url; null until set.
     */
    private List<NewsBean> news;
    /**
     * title and title2 are plain Strings kept apart from every list.
     */
    private String title;
    private String title2;
    /**
     * Group-buy entries use TuanListBean, which carries an id field rather than a goods_index.
     */
    private List<TuanListBean> tuan_list;

    public List<ActivityBannerBean> getActivity_banner() {
        return activity_banner;
    }

    public void setActivity_banner(List<ActivityBannerBean> activity_banner) {
        this.activity_banner = activity_banner;
    }

    public List<BannerOrderListBean> getBanner_order_list() {
        return banner_order_list;
    }

    public void setBanner_order_list(List<BannerOrderListBean> banner_order_list) {
        this.banner_order_list = banner_order_list;
    }

    public List<DiscountListBean> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountListBean> discountList) {
        this.discountList = discountList;
    }

    public List<DiscountList2Bean> getDiscountList2() {
        return discountList2;
    }

    public void setDiscountList2(List<DiscountList2Bean> discountList2) {
        this.discountList2 = discountList2;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDisplay2() {
        return display2;
    }

    public void setDisplay2(String display2) {
        this.display2 = display2;
    }

    public List<IconClassBean> getIcon_class() {
        return icon_class;
    }

    public void setIcon_class(List<IconClassBean> icon_class) {
        this.icon_class = icon_class;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public List<LimittimeGoodslistBean> getLimittime_goodslist() {
        return limittime_goodslist;
    }

    public void setLimittime_goodslist(List<LimittimeGoodslistBean> limittime_goodslist) {
        this.limittime_goodslist = limittime_goodslist;
    }

    public String getLiving() {
        return living;
    }

    public void setLiving(String living) {
        this.living = living;
    }

    public String getNewList() {
        return newList;
    }

    public void setNewList(String newList) {
        this.newList = newList;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public List<TuanListBean> getTuan_list() {
        return tuan_list;
    }

    public void setTuan_list(List<TuanListBean> tuan_list) {
        this.tuan_list = tuan_list;
    }

    /**
     * One activity banner; type says what content opens.
     */
    public static class ActivityBannerBean {

        /**
         * content and type are both Strings here, while in IconClassBean type is an int, so the
         * two cannot be compared the same way.
         */
        private String content;
        private String image;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One line of the recent orders ticker.
     */
    public static class BannerOrderListBean {

        /**
         * The goods index is text, kept apart from the displayed text and photo.
         */
        private String goods_index;
        private String photo;
        private String text;

        public String getGoods_index() {
            return goods_index;
        }

        public void setGoods_index(String goods_index) {
            this.goods_index = goods_index;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One coupon of the second coupon pop-up.
     */
    public static class DiscountList2Bean {

        /**
         * Both amounts are Strings; comparing them needs parsing, because "9".compareTo("10") is
         * positive.
         */
        private String youhui_cash;
        private String youhui_man_cash;

        public String getYouhui_cash() {
            return youhui_cash;
        }

        public void setYouhui_cash(String youhui_cash) {
            this.youhui_cash = youhui_cash;
        }

        public String getYouhui_man_cash() {
            return youhui_man_cash;
        }

        public void setYouhui_man_cash(String youhui_man_cash) {
            this.youhui_man_cash = youhui_man_cash;
        }
    }

    /**
     * One coupon of the first coupon pop-up.
     */
    public static class DiscountListBean {

        /**
         * The same two fields as DiscountList2Bean, but a helper typed on one will not accept the
         * other without conversion.
         */
        private String youhui_cash;
        private String youhui_man_cash;

        public String getYouhui_cash() {
            return youhui_cash;
        }

        public void setYouhui_cash(String youhui_cash) {
            this.youhui_cash = youhui_cash;
        }

        public String getYouhui_man_cash() {
            return youhui_man_cash;
        }

        public void setYouhui_man_cash(String youhui_man_cash) {
            this.youhui_man_cash = youhui_man_cash;
        }
    }

    /**
     * One icon of the menu; type says what content opens.
     */
    public static class IconClassBean {

        private String content;
        private String image;
        private String name;
        /**
         * An int, so it reads 0 when unset, which callers cannot tell apart from a 0 that was
         * sent; compare it with ==, not equals.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One flash sale goods item.
     */
    public static class LimittimeGoodslistBean {

        /**
         * goods_cost and goods_sale are both text; parse them before comparing.
         */
        private String goods_cost;
        private String goods_icon;
        /**
         * The index is kept as a String, like the ticker's goods_index.
         */
        private String goods_index;
        private String goods_name;
        /**
         * Kept as text like the cost; no number check happens here.
         */
        private String goods_sale;

        public String getGoods_cost() {
            return goods_cost;
        }

        public void setGoods_cost(String goods_cost) {
            this.goods_cost = goods_cost;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGoods_index() {
            return goods_index;
        }

        public void setGoods_index(String goods_index) {
            this.goods_index = goods_index;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_sale() {
            return goods_sale;
        }

        public void setGoods_sale(String goods_sale) {
            this.goods_sale = goods_sale;
        }
    }

    /**
     * One news headline.
     */
    public static class NewsBean {

        private String title;
        /**
         * Kept as given; no link check happens here.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One group-buy goods item.
     */
    public static class TuanListBean {

        private String goods_icon;
        private String group_goods_name;
        /**
         * The join count is text; parse it before any arithmetic.
         */
        private String group_join_count;
        private String group_price;
        /**
         * Identifies the group-buy entry; a String and the only id field in this bean.
         */
        private String id;

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGroup_goods_name() {
            return group_goods_name;
        }

        public void setGroup_goods_name(String group_goods_name) {
            this.group_goods_name = group_goods_name;
        }

        public String getGroup_join_count() {
            return group_join_count;
        }

        public void setGroup_join_count(String group_join_count) {
            this.group_join_count = group_join_count;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
