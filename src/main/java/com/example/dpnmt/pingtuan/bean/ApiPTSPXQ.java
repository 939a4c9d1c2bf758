/*
 * Single fastjson target for the goods detail reply. Flat fields hold scalar values as Strings,
 * lists hold album and text entries, and nested static classes hold the promotion, address, sku,
 * review, service, shop and open-group parts. fastjson binds each JSON key to the setter named
 * after it, for example goods_cost to setGoods_cost, and leaves a field null, or 0 for the long,
 * when its key is absent. Getters return the stored object itself, so a caller that edits a
 * returned list edits this bean. The class only stores values; it does not check or convert them.
 */
package com.example.dpnmt.pingtuan.bean;

import java.util.List;

/**
 * A goods item in detail, as the plain, group-buy and presale screens show it.
 */
public class ApiPTSPXQ {

    /**
     * Null when the reply has no activity_name object, so readers must check it before reaching
     * manjian, send_goods or youhui.
     */
    private ActivityNameBean activity_name;
    /**
     * activity_type is kept as text, and this class gives its values no meaning.
     */
    private String activity_type;
    /**
     * Unlike the other fields, its name is camel case, matching the key addrInfo through the
     * setter setAddrInfo.
     */
    private AddrInfoBean addrInfo;
    /**
     * comment_ratio stays as the server's text; any scale or sign in it is whatever the server
     * sends.
     */
    private String comment_ratio;
    private String custom_intro;
    /**
     * custom_process, goods_album and goods_introduce are lists of plain strings, kept in the
     * order of the reply.
     */
    private List<String> custom_process;
    private List<String> goods_album;
    /**
     * goods_cost, goods_price and group_price are separate price strings. The same key name,
     * goods_cost, is what ActivityPTQRDD reads from its PTQRDD extra and passes to Arith.div with
     * 100.
     */
    private String goods_cost;
    private String goods_freight_desc;
    private String goods_icon;
    /**
     * goods_index uses the same key as the goods_index that ActivityPTQRDD posts to
     * submitGroupOrder.
     */
    private String goods_index;
    private List<String> goods_introduce;
    private String goods_name;
    private String goods_price;
    private String goods_sale;
    /**
     * A list with one GoodsSkuPriceBean per sku, in reply order; null when the key is absent.
     */
    private List<GoodsSkuPriceBean> goods_sku_price;
    /**
     * goods_text is one string while goods_texts is a list of name and value pairs. They are
     * separate keys, and fastjson fills each on its own.
     */
    private String goods_text;
    private List<GoodsTextsBean> goods_texts;
    private String goods_zone_name;
    private String group_price;
    /**
     * master_id uses the same key as the master_id that ActivityPTQRDD posts with the order.
     */
    private String master_id;
    /**
     * presale_activity is a nested object, while presell_goods_count, presell_id and
     * presell_sku_name sit beside it as flat strings rather than inside it.
     */
    private PresaleActivityBean presale_activity;
    private String presell_goods_count;
    private String presell_id;
    private String presell_sku_name;
    private ScoreInfoBean score_info;
    private List<ServiceInfoBean> service_info;
    private SupplierInfoBean supplier_info;
    /**
     * tuan_count holds a count as text, while tuan_list holds the entries themselves. This class
     * does not check that the two agree.
     */
    private String tuan_count;
    private List<TuanListBean> tuan_list;
    /**
     * video_picture and video_url are separate strings, and either stays null when the reply
     * leaves it out.
     */
    private String video_picture;
    private String video_url;
    /**
     * weikuan and yet_collect are strings whose values this class leaves as the server sends them.
     */
    private String weikuan;
    private String yet_collect;

    public ActivityNameBean getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(ActivityNameBean activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public AddrInfoBean getAddrInfo() {
        return addrInfo;
    }

    public void setAddrInfo(AddrInfoBean addrInfo) {
        this.addrInfo = addrInfo;
    }

    public String getComment_ratio() {
        return comment_ratio;
    }

    public void setComment_ratio(String comment_ratio) {
        this.comment_ratio = comment_ratio;
    }

    public String getCustom_intro() {
        return custom_intro;
    }

    public void setCustom_intro(String custom_intro) {
        this.custom_intro = custom_intro;
    }

    public List<String> getCustom_process() {
        return custom_process;
    }

    public void setCustom_process(List<String> custom_process) {
        this.custom_process = custom_process;
    }

    public List<String> getGoods_album() {
        return goods_album;
    }

    public void setGoods_album(List<String> goods_album) {
        this.goods_album = goods_album;
    }

    public String getGoods_cost() {
        return goods_cost;
    }

    public void setGoods_cost(String goods_cost) {
        this.goods_cost = goods_cost;
    }

    public String getGoods_freight_desc() {
        return goods_freight_desc;
    }

    public void setGoods_freight_desc(String goods_freight_desc) {
        this.goods_freight_desc = goods_freight_desc;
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

    public List<String> getGoods_introduce() {
        return goods_introduce;
    }

    public void setGoods_introduce(List<String> goods_introduce) {
        this.goods_introduce = goods_introduce;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_sale() {
        return goods_sale;
    }

    public void setGoods_sale(String goods_sale) {
        this.goods_sale = goods_sale;
    }

    public List<GoodsSkuPriceBean> getGoods_sku_price() {
        return goods_sku_price;
    }

    public void setGoods_sku_price(List<GoodsSkuPriceBean> goods_sku_price) {
        this.goods_sku_price = goods_sku_price;
    }

    public String getGoods_text() {
        return goods_text;
    }

    public void setGoods_text(String goods_text) {
        this.goods_text = goods_text;
    }

    public List<GoodsTextsBean> getGoods_texts() {
        return goods_texts;
    }

    public void setGoods_texts(List<GoodsTextsBean> goods_texts) {
        this.goods_texts = goods_texts;
    }

    public String getGoods_zone_name() {
        return goods_zone_name;
    }

    public void setGoods_zone_name(String goods_zone_name) {
        this.goods_zone_name = goods_zone_name;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public PresaleActivityBean getPresale_activity() {
        return presale_activity;
    }

    public void setPresale_activity(PresaleActivityBean presale_activity) {
        this.presale_activity = presale_activity;
    }

    public String getPresell_goods_count() {
        return presell_goods_count;
    }

    public void setPresell_goods_count(String presell_goods_count) {
        this.presell_goods_count = presell_goods_count;
    }

    public String getPresell_id() {
        return presell_id;
    }

    public void setPresell_id(String presell_id) {
        this.presell_id = presell_id;
    }

    public String getPresell_sku_name() {
        return presell_sku_name;
    }

    public void setPresell_sku_name(String presell_sku_name) {
        this.presell_sku_name = presell_sku_name;
    }

    public ScoreInfoBean getScore_info() {
        return score_info;
    }

    public void setScore_info(ScoreInfoBean score_info) {
        this.score_info = score_info;
    }

    public List<ServiceInfoBean> getService_info() {
        return service_info;
    }

    public void setService_info(List<ServiceInfoBean> service_info) {
        this.service_info = service_info;
    }

    public SupplierInfoBean getSupplier_info() {
        return supplier_info;
    }

    public void setSupplier_info(SupplierInfoBean supplier_info) {
        this.supplier_info = supplier_info;
    }

    public String getTuan_count() {
        return tuan_count;
    }

    public void setTuan_count(String tuan_count) {
        this.tuan_count = tuan_count;
    }

    public List<TuanListBean> getTuan_list() {
        return tuan_list;
    }

    public void setTuan_list(List<TuanListBean> tuan_list) {
        this.tuan_list = tuan_list;
    }

    public String getVideo_picture() {
        return video_picture;
    }

    public void setVideo_picture(String video_picture) {
        this.video_picture = video_picture;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getWeikuan() {
        return weikuan;
    }

    public void setWeikuan(String weikuan) {
        this.weikuan = weikuan;
    }

    public String getYet_collect() {
        return yet_collect;
    }

    public void setYet_collect(String yet_collect) {
        this.yet_collect = yet_collect;
    }

    /**
     * The shop's promotions on the item: spend-and-save, coupons and gifts.
     */
    public static class ActivityNameBean {

        /**
         * activity_text is a single string, manjian is a plain string list, and send_goods and
         * youhui are lists of objects.
         */
        private String activity_text;
        private List<String> manjian;
        private List<SendGoodsBean> send_goods;
        private List<YouhuiBean> youhui;

        public String getActivity_text() {
            return activity_text;
        }

        public void setActivity_text(String activity_text) {
            this.activity_text = activity_text;
        }

        public List<String> getManjian() {
            return manjian;
        }

        public void setManjian(List<String> manjian) {
            this.manjian = manjian;
        }

        public List<SendGoodsBean> getSend_goods() {
            return send_goods;
        }

        public void setSend_goods(List<SendGoodsBean> send_goods) {
            this.send_goods = send_goods;
        }

        public List<YouhuiBean> getYouhui() {
            return youhui;
        }

        public void setYouhui(List<YouhuiBean> youhui) {
            this.youhui = youhui;
        }

        /**
         * One gift goods item.
         */
        public static class SendGoodsBean {

            /**
             * goods_count is text, so a reader must parse it before using it in arithmetic.
             */
            private String goods_count;
            private String goods_icon;
            private String goods_name;

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getGoods_icon() {
                return goods_icon;
            }

            public void setGoods_icon(String goods_icon) {
                this.goods_icon = goods_icon;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }

        /**
         * One coupon; youhui_status "1" means claimed.
         */
        public static class YouhuiBean {

            /**
             * activity_id and supplier_id are kept as text, even where they hold numbers.
             */
            private String activity_id;
            private String supplier_id;
            /**
             * type is a String, so compare it with equals, not ==.
             */
            private String type;
            /**
             * youhui_cash and youhui_man_cash are two amounts kept as strings; youhui_start_time
             * and youhui_end_time keep the server's time text.
             */
            private String youhui_cash;
            private String youhui_end_time;
            private String youhui_man_cash;
            private String youhui_start_time;
            private String youhui_status;

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getYouhui_cash() {
                return youhui_cash;
            }

            public void setYouhui_cash(String youhui_cash) {
                this.youhui_cash = youhui_cash;
            }

            public String getYouhui_end_time() {
                return youhui_end_time;
            }

            public void setYouhui_end_time(String youhui_end_time) {
                this.youhui_end_time = youhui_end_time;
            }

            public String getYouhui_man_cash() {
                return youhui_man_cash;
            }

            public void setYouhui_man_cash(String youhui_man_cash) {
                this.youhui_man_cash = youhui_man_cash;
            }

            public String getYouhui_start_time() {
                return youhui_start_time;
            }

            public void setYouhui_start_time(String youhui_start_time) {
                this.youhui_start_time = youhui_start_time;
            }

            public String getYouhui_status() {
                return youhui_status;
            }

            public void setYouhui_status(String youhui_status) {
                this.youhui_status = youhui_status;
            }
        }
    }

    /**
     * Where the item ships from.
     */
    public static class AddrInfoBean {

        /**
         * Only province is bound. fastjson skips any other keys inside the addrInfo object.
         */
        private String province;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * One sku: name, prices, picture and stock.
     */
    public static class GoodsSkuPriceBean {

        /**
         * This group_price belongs to one sku and is separate from the item-level group_price of
         * the outer class.
         */
        private String group_price;
        private String sku_cost_price;
        /**
         * sku_index and sku_name use the same keys that ActivityPTQRDD reads from its extra,
         * posting the first and showing the second.
         */
        private String sku_index;
        /**
         * sku_inventory is kept as text, so it must be parsed before being compared with a count.
         */
        private String sku_inventory;
        private String sku_name;
        private String sku_pic;

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getSku_cost_price() {
            return sku_cost_price;
        }

        public void setSku_cost_price(String sku_cost_price) {
            this.sku_cost_price = sku_cost_price;
        }

        public String getSku_index() {
            return sku_index;
        }

        public void setSku_index(String sku_index) {
            this.sku_index = sku_index;
        }

        public String getSku_inventory() {
            return sku_inventory;
        }

        public void setSku_inventory(String sku_inventory) {
            this.sku_inventory = sku_inventory;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getSku_pic() {
            return sku_pic;
        }

        public void setSku_pic(String sku_pic) {
            this.sku_pic = sku_pic;
        }
    }

    /**
     * One sku value under its parent attribute.
     */
    public static class GoodsSkuValuesBean {

        /**
         * Each value names its parent through sku_parent, a String, so grouping values means
         * comparing those strings.
         */
        private String sku_index;
        private String sku_name;
        private String sku_parent;

        public String getSku_index() {
            return sku_index;
        }

        public void setSku_index(String sku_index) {
            this.sku_index = sku_index;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getSku_parent() {
            return sku_parent;
        }

        public void setSku_parent(String sku_parent) {
            this.sku_parent = sku_parent;
        }
    }

    /**
     * One parameter of the item.
     */
    public static class GoodsTextsBean {

        /**
         * name and value are stored exactly as given; no trimming or joining happens here.
         */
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

    /**
     * The presale terms: deposit, balance and end.
     */
    public static class PresaleActivityBean {

        /**
         * activity_text also exists in ActivityNameBean; each binds only from its own nested
         * object.
         */
        private String activity_text;
        /**
         * yushou_cash, yushou_end and yushou_pre are strings, so any amount or time in them must
         * be parsed by the reader.
         */
        private String yushou_cash;
        private String yushou_end;
        private String yushou_pre;

        public String getActivity_text() {
            return activity_text;
        }

        public void setActivity_text(String activity_text) {
            this.activity_text = activity_text;
        }

        public String getYushou_cash() {
            return yushou_cash;
        }

        public void setYushou_cash(String yushou_cash) {
            this.yushou_cash = yushou_cash;
        }

        public String getYushou_end() {
            return yushou_end;
        }

        public void setYushou_end(String yushou_end) {
            this.yushou_end = yushou_end;
        }

        public String getYushou_pre() {
            return yushou_pre;
        }

        public void setYushou_pre(String yushou_pre) {
            this.yushou_pre = yushou_pre;
        }
    }

    /**
     * The latest review.
     */
    public static class ScoreInfoBean {

        /**
         * comment_images is a list of strings, while comment_score and comment_time stay as text
         * from the server.
         */
        private String comment_content;
        private String comment_head;
        private List<String> comment_images;
        private String comment_nick;
        private String comment_score;
        private String comment_time;
        /**
         * This sku_name is separate from the one in GoodsSkuPriceBean and is bound only from the
         * score_info object.
         */
        private String sku_name;

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_head() {
            return comment_head;
        }

        public void setComment_head(String comment_head) {
            this.comment_head = comment_head;
        }

        public List<String> getComment_images() {
            return comment_images;
        }

        public void setComment_images(List<String> comment_images) {
            this.comment_images = comment_images;
        }

        public String getComment_nick() {
            return comment_nick;
        }

        public void setComment_nick(String comment_nick) {
            this.comment_nick = comment_nick;
        }

        public String getComment_score() {
            return comment_score;
        }

        public void setComment_score(String comment_score) {
            this.comment_score = comment_score;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }

    /**
     * One customer service contact; account_id "0" means no chat account.
     */
    public static class ServiceInfoBean {

        private String account_id;
        /**
         * name, phone, wechat and work_time are plain text, and qq is bound the same way from its
         * own key.
         */
        private String name;
        private String phone;
        private String qq;
        private String wechat;
        private String work_time;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }
    }

    /**
     * The shop selling the item.
     */
    public static class SupplierInfoBean {

        /**
         * supplier_focus is a String, so callers compare its value as text.
         */
        private String supplier_focus;
        private String supplier_icon;
        private String supplier_id;
        /**
         * supplier_name uses the same key as the supplier_name that ActivityPTQRDD shows from its
         * extra.
         */
        private String supplier_name;

        public String getSupplier_focus() {
            return supplier_focus;
        }

        public void setSupplier_focus(String supplier_focus) {
            this.supplier_focus = supplier_focus;
        }

        public String getSupplier_icon() {
            return supplier_icon;
        }

        public void setSupplier_icon(String supplier_icon) {
            this.supplier_icon = supplier_icon;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }
    }

    /**
     * One open group: its leader, the places left and the seconds left.
     */
    public static class TuanListBean {

        private String name;
        private String num;
        private String photo;
        /**
         * surplus_time is a long, so an absent key leaves 0 rather than null. ApiPDLB.ListBean
         * keeps its long under remain_time instead.
         */
        private long surplus_time;
        /**
         * tuan_id uses the same key as the tuan_id that ActivityPTQRDD posts with the order.
         */
        private String tuan_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public long getSurplus_time() {
            return surplus_time;
        }

        public void setSurplus_time(long surplus_time) {
            this.surplus_time = surplus_time;
        }

        public String getTuan_id() {
            return tuan_id;
        }

        public void setTuan_id(String tuan_id) {
            this.tuan_id = tuan_id;
        }
    }
}
