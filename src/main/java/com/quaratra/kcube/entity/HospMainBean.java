/*
 * Holds one hospital's detail record as mutable fields, each behind a getter and setter that only
 * reads or writes that one field. Nested static types model the doctors (DoctorsBean), each
 * doctor's classified goods (DoctorsBean.GoodsclassifyBeanX), hospital-level classification
 * entries (GoodsclassifyBean) and simple goods rows (GoodsBean). Data moves one way: something
 * fills the fields, then readers pull them out. No method computes, validates or links values, so
 * calls can come in any order. Most counts, scores, prices and ids are String, while
 * hospital_longitude and hospital_latitude are double. Lists are stored and handed back by
 * reference, so mutating a returned list changes the bean itself.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * Relies on the implicit no-argument constructor, so a fresh instance has every String and List
 * field null and both coordinates at 0.0 until the matching setters run.
 */
public class HospMainBean {

    /**
     * address_detail :
     * founded_time :
     * orderNumber :
     * section_introduction :
     * treatment_room :
     * hospital_licence :
     * operation_room :
     * hospital_longitude :
     * goodstNumber :
     * doorway :
     * hospital_id : 12
     * score : 分数
     * hospital_introduction : 医院简介
     * doctorsNumber :
     * hospital_phone :
     * indoor : 室内图
     * goodsclassify : [{"classify_hide":"是否隐藏","classify_name":"项目名称","classify_id":"项目id","classify_img":"项目图标","update_time":"","classify_level":"","insert_time":"","classify_sort":"排序"}]
     * hospital_latitude:
     * hospital_area:
     * hospital_name:
     * doctors : [{"goodsNumber":"商品数量","orderNumber":"订单数量","hospital_name":"","doctor_name":"韩国原版","commentNumber":"评论数量","juli":"5.5公里","score":"分数","doctor_account":"","goodsclassify":[{"goods_price":"99","classify_sort":"分类排序","goods_intro":"设备名称","insert_time":"","classify_parentid":"分类父id","insert_time":"创建时间","classify_id":"分类id","doctor_id":"医生id","classify_level":"分类等级","classify_sort":"分类id","goods_details":"商品详情","goods_id":"商品id","goods_sales":"销量","goods_img":"商品大图","goods_name":"商品名称","goods_listimg":"商品列表图片,#隔开","hospital_id":"所属医院","goods_price":"商品价格","is_seckill":"是否秒杀 0秒杀1不是秒杀","goods_state":"上下架 0下架1上架"}],"doctor_seniority":"年资","doctor_num":"医师编码","doctor_headimg":"图片地址","doctor_vocation":"职业","doctor_post":"职称","doctor_project":"擅长项目 ","doctor_id":"1","doctor_honor":"荣誉","goods":[{"goods_name":"商品名称","goods_price":"商品价格","goods_id":"1","order_number":"订单量","goods_sales":"销量->没用","doctor_name":"医生名称","goods_intro":"商品介绍","goods_img":"商品图片"}]}]
     * goods : [{"goods_name":"商品名称","goods_price":"商品价格","goods_id":"1","order_number":"订单量","goods_sales":"销量->没用","doctor_name":"医生名称","goods_intro":"商品介绍","goods_img":"商品图片"}]
     */

    //荣誉资质图片
    private List<String> hospital_licence_Temp;

    /**
     * Returns the stored list reference or null. Nothing in this class derives it from the
     * hospital_licence string, so the two stay out of step unless a caller fills both.
     */
    public List<String> getHospital_licence_Temp() {
        return hospital_licence_Temp;
    }

    /**
     * Stores the caller's list as given, so later adds or removes on that list show up through the
     * getter.
     */
    public void setHospital_licence_Temp(List<String> hospital_licence_Temp) {
        this.hospital_licence_Temp = hospital_licence_Temp;
    }

    /**
     * 环境科学
     */
    private List<String> environmental_science;


    /**
     * This list has no key in the sample JSON above, so a fresh instance reads null here until
     * setEnvironmental_science is called or some source supplies it.
     */
    public List<String> getEnvironmental_science() {
        return environmental_science;
    }

    public void setEnvironmental_science(List<String> environmental_science) {
        this.environmental_science = environmental_science;
    }

    /**
     * 成立时间
     */
    private String founded_time;
    /**
     * 科室介绍
     */
    private String section_introduction;
    /**
     * 订单数量
     */
    private String orderNumber;
    /**
     * 治疗间
     */
    private String treatment_room;
    /**
     * 医院执照，#隔开，最多3张
     */
    private String hospital_licence;
    /**
     * 手术间
     */
    private String operation_room;
    /**
     * 详细地址
     */
    private String address_detail;
    /**
     * 经度
     */
    private double hospital_longitude;
    /**
     * 商品数量
     */
    private String goodstNumber;
    /**
     * 入口图
     */
    private String doorway;
    /**
     * 所属医院id
     */
    private String hospital_id;
    /**
     * 医院评分
     */
    private String score;
    /**
     * 医院介绍
     */
    private String hospital_introduction;
    /**
     * 医生数量
     */
    private String doctorsNumber;
    /**
     * 医院电话
     */
    private String hospital_phone;
    /**
     * 室内图
     */
    private String indoor;
    /**
     * 纬度
     */
    private double hospital_latitude;
    /**
     * 医院区域
     */
    private String hospital_area;
    /**
     * 医院名称
     */
    private String hospital_name;
    /**
     * Hospital-level classification entries of the nested GoodsclassifyBean type. Each doctor
     * carries its own list of GoodsclassifyBeanX, whose elements add goods fields, so the two
     * lists are not interchangeable.
     */
    private List<GoodsclassifyBean> goodsclassify;
    /**
     * Sits above its field declaration; Java resolves fields anywhere in the class body, so the
     * order has no effect.
     */
    public List<GoodsListEntity> getGoods() {
        return goods;
    }

    /**
     * Takes a List<GoodsListEntity>; the compiler rejects a list of any other element type, the
     * nested GoodsBean included.
     */
    public void setGoods(List<GoodsListEntity> goods) {
        this.goods = goods;
    }

    /**
     * Matches the top-level goods key of the sample. It is kept apart from the goods data that
     * each doctor's goodsclassify list carries.
     */
    private List<GoodsListEntity> goods;
    /**
     * One DoctorsBean per doctor. A null list and an empty list both mean no doctors, but only the
     * empty one can be iterated without a null check.
     */
    private List<DoctorsBean> doctors;

    /**
     * Founding time kept as raw text. No date parsing happens here, so any format check or
     * conversion belongs to the caller.
     */
    public String getFounded_time() {
        return founded_time;
    }

    public void setFounded_time(String founded_time) {
        this.founded_time = founded_time;
    }

    public String getSection_introduction() {
        return section_introduction;
    }

    public void setSection_introduction(String section_introduction) {
        this.section_introduction = section_introduction;
    }

    /**
     * Order count as text, and the sample leaves it empty. Integer.parseInt("") throws
     * NumberFormatException, so callers that add or compare counts must guard empty and null
     * first.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTreatment_room() {
        return treatment_room;
    }

    public void setTreatment_room(String treatment_room) {
        this.treatment_room = treatment_room;
    }

    /**
     * Returns the single raw string, which this class never splits. For a value "a#b", a caller
     * gets the two parts only through split("#").
     */
    public String getHospital_licence() {
        return hospital_licence;
    }

    public void setHospital_licence(String hospital_licence) {
        this.hospital_licence = hospital_licence;
    }

    public String getOperation_room() {
        return operation_room;
    }

    public void setOperation_room(String operation_room) {
        this.operation_room = operation_room;
    }

    /**
     * A primitive double defaults to 0.0, so an unset longitude cannot be told apart from a real
     * 0.0. HospMainEntity keeps the same value as a String, which stays null when absent.
     */
    public double getHospital_longitude() {
        return hospital_longitude;
    }

    public void setHospital_longitude(double hospital_longitude) {
        this.hospital_longitude = hospital_longitude;
    }

    /**
     * The spelling goodstNumber matches the sample key. A mapper that binds by field name pairs
     * them only while both spellings stay identical.
     */
    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getDoorway() {
        return doorway;
    }

    public void setDoorway(String doorway) {
        this.doorway = doorway;
    }

    /**
     * The sample id 12 is stored as text. Comparing two ids needs equals rather than ==, because
     * == checks object identity and can fail for equal text.
     */
    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    /**
     * Score text with no range or default enforced here; callers must handle null and empty before
     * parsing it.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHospital_introduction() {
        return hospital_introduction;
    }

    public void setHospital_introduction(String hospital_introduction) {
        this.hospital_introduction = hospital_introduction;
    }

    public String getDoctorsNumber() {
        return doctorsNumber;
    }

    public void setDoctorsNumber(String doctorsNumber) {
        this.doctorsNumber = doctorsNumber;
    }

    public String getHospital_phone() {
        return hospital_phone;
    }

    public void setHospital_phone(String hospital_phone) {
        this.hospital_phone = hospital_phone;
    }

    public String getIndoor() {
        return indoor;
    }

    public void setIndoor(String indoor) {
        this.indoor = indoor;
    }

    /**
     * Shares the 0.0 default with longitude, so a 0.0 pair means either both setters stored zero
     * or neither ran.
     */
    public double getHospital_latitude() {
        return hospital_latitude;
    }

    public void setHospital_latitude(double hospital_latitude) {
        this.hospital_latitude = hospital_latitude;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public void setHospital_area(String hospital_area) {
        this.hospital_area = hospital_area;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    /**
     * Returns the stored list reference, so a caller that sorts or filters it in place reorders
     * the bean's own data.
     */
    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    /**
     * Returns null until setDoctors runs; callers check before looping.
     */
    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }

    /**
     * Static nested, so it can be created as new HospMainBean.DoctorsBean() without an outer
     * instance. It holds one doctor's profile text, counts and a goodsclassify list of
     * GoodsclassifyBeanX.
     */
    public static class DoctorsBean {
        /**
         * 荣誉
         */
        private String doctor_honor;
        /**
         * goodsNumber : 商品数量
         * orderNumber : 订单数量
         * hospital_name :
         * doctor_name : 韩国原版
         * commentNumber : 评论数量
         * juli : 5.5公里
         * score : 分数
         * doctor_account :
         * goodsclassify : [{"goods_price":"99","classify_sort":"分类排序","goods_intro":"设备名称","insert_time":"","classify_parentid":"分类父id","insert_time":"创建时间","classify_id":"分类id","doctor_id":"医生id","classify_level":"分类等级","classify_sort":"分类id","goods_details":"商品详情","goods_id":"商品id","goods_sales":"销量","goods_img":"商品大图","goods_name":"商品名称","goods_listimg":"商品列表图片,#隔开","hospital_id":"所属医院","goods_price":"商品价格","is_seckill":"是否秒杀 0秒杀1不是秒杀","goods_state":"上下架 0下架1上架"}]
         * doctor_seniority : 年资
         * doctor_num : 医师编码
         * doctor_headimg : 图片地址
         * doctor_vocation : 职业
         * doctor_post : 职称
         * doctor_project : 擅长项目
         * doctor_id : 1
         * doctor_honor : 荣誉
         * goods : [{"goods_name":"商品名称","goods_price":"商品价格","goods_id":"1","order_number":"订单量","goods_sales":"销量->没用","doctor_name":"医生名称","goods_intro":"商品介绍","goods_img":"商品图片"}]
         */

        private String goodsNumber;
        /**
         * Per-doctor order count, separate from the hospital-level orderNumber; nothing here sums
         * or links the two.
         */
        private String orderNumber;
        private String hospital_name;
        private String doctor_name;
        private String commentNumber;
        /**
         * The sample distance carries a unit after the number (5.5 and then a unit text), so
         * Double.parseDouble on it throws until the suffix is stripped.
         */
        private String juli;
        private String score;
        private String doctor_account;
        private String doctor_seniority;
        private String doctor_num;
        private String doctor_headimg;
        private String doctor_vocation;
        private String doctor_post;
        private String doctor_project;
        /**
         * Doctor id as text, like the doctor_id inside each GoodsclassifyBeanX. Matching them
         * needs equals, and nothing here checks that a doctor's items share its id.
         */
        private String doctor_id;
        /**
         * Per-doctor list whose element type differs from the hospital-level goodsclassify list.
         * Elements cannot move between the two lists without copying field by field.
         */
        private List<GoodsclassifyBeanX> goodsclassify;


        public String getDoctor_honor() {
            return doctor_honor;
        }

        public void setDoctor_honor(String doctor_honor) {
            this.doctor_honor = doctor_honor;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(String commentNumber) {
            this.commentNumber = commentNumber;
        }

        public String getDoctor_vocation() {
            return doctor_vocation;
        }

        public void setDoctor_vocation(String doctor_vocation) {
            this.doctor_vocation = doctor_vocation;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getDoctor_num() {
            return doctor_num;
        }

        public void setDoctor_num(String doctor_num) {
            this.doctor_num = doctor_num;
        }

        public String getDoctor_headimg() {
            return doctor_headimg;
        }

        public void setDoctor_headimg(String doctor_headimg) {
            this.doctor_headimg = doctor_headimg;
        }

        public String getDoctor_project() {
            return doctor_project;
        }

        public void setDoctor_project(String doctor_project) {
            this.doctor_project = doctor_project;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }



        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDoctor_account() {
            return doctor_account;
        }

        public void setDoctor_account(String doctor_account) {
            this.doctor_account = doctor_account;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getDoctor_post() {
            return doctor_post;
        }

        public void setDoctor_post(String doctor_post) {
            this.doctor_post = doctor_post;
        }

        /**
         * Returns the distance text exactly as stored; any display formatting or sorting by
         * distance is left to the caller.
         */
        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_seniority() {
            return doctor_seniority;
        }

        public void setDoctor_seniority(String doctor_seniority) {
            this.doctor_seniority = doctor_seniority;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public List<GoodsclassifyBeanX> getGoodsclassify() {
            return goodsclassify;
        }

        public void setGoodsclassify(List<GoodsclassifyBeanX> goodsclassify) {
            this.goodsclassify = goodsclassify;
        }

        /**
         * Flat record that mixes classification fields (classify_*), goods fields (goods_*) and
         * owner ids (hospital_id, doctor_id). The X suffix keeps it apart from the top-level
         * GoodsclassifyBean, which carries only classification fields. Its full name is
         * HospMainBean.DoctorsBean.GoodsclassifyBeanX.
         */
        public static class GoodsclassifyBeanX {
            /**
             * goods_price : 99
             * classify_sort : 分类排序
             * goods_intro : 设备名称
             * insert_time :
             * classify_parentid : 分类父id
             * insert_time : 创建时间
             * classify_id : 分类id
             * doctor_id : 医生id
             * classify_level : 分类等级
             * classify_sort : 分类id
             * goods_details : 商品详情
             * goods_id : 商品id
             * goods_sales : 销量
             * goods_img : 商品大图
             * goods_name : 商品名称
             * goods_listimg : 商品列表图片,#隔开
             * hospital_id : 所属医院
             * goods_price : 商品价格
             * is_seckill : 是否秒杀 0秒杀1不是秒杀
             * goods_state : 上下架 0下架1上架
             */
            /**
             * 是否隐藏
             */
            private String classify_hide;

            /**
             * Hide flag kept as text; this class defines no mapping of its values to true or
             * false.
             */
            public String getClassify_hide() {
                return classify_hide;
            }

            public void setClassify_hide(String classify_hide) {
                this.classify_hide = classify_hide;
            }

            private String goods_name;
            private String goods_intro;
            /**
             * Holds several image references in one string. For example, split("#") turns "a#b"
             * into two elements, while an empty string yields one empty element, so check for
             * empty before treating the result as a list.
             */
            private String goods_listimg;
            /**
             * Code kept as text. "0".equals(getIs_seckill()) tests it without parsing and without
             * a NullPointerException when the field is null.
             */
            private String is_seckill;
            private String classify_name;
            /**
             * Price as text, such as 99 in the sample. new BigDecimal("99") converts it exactly,
             * whereas a double can round decimal cents.
             */
            private String goods_price;
            private String classify_id;
            /**
             * Level kept as text; nothing here bounds it or ties it to classify_parentid.
             */
            private String classify_level;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_intro() {
                return goods_intro;
            }

            public void setGoods_intro(String goods_intro) {
                this.goods_intro = goods_intro;
            }

            public String getGoods_listimg() {
                return goods_listimg;
            }

            public void setGoods_listimg(String goods_listimg) {
                this.goods_listimg = goods_listimg;
            }

            public String getIs_seckill() {
                return is_seckill;
            }

            public void setIs_seckill(String is_seckill) {
                this.is_seckill = is_seckill;
            }

            public String getClassify_name() {
                return classify_name;
            }

            public void setClassify_name(String classify_name) {
                this.classify_name = classify_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getClassify_id() {
                return classify_id;
            }

            public void setClassify_id(String classify_id) {
                this.classify_id = classify_id;
            }

            public String getClassify_level() {
                return classify_level;
            }

            public void setClassify_level(String classify_level) {
                this.classify_level = classify_level;
            }

            /**
             * 商品详情
             */
            private String goods_details;
            /**
             * 创建时间
             */
            private String insert_time;
            /**
             * 商品id
             */
            private String goods_id;
            /**
             * 销量
             */
            private String goods_sales;
            /**
             * 所属医院
             */
            private String hospital_id;
            /**
             * 医生id
             */
            private String doctor_id;
            /**
             * 上下架 0下架1上架
             */
            private String goods_state;
            /**
             * 分类排序
             */
            private String classify_sort;
            /**
             * 分类父id
             */
            private String classify_parentid;
            /**
             * 商品大图
             */
            private String goods_img;
            /**
             * 商品排序
             */
            private String goods_sort;

            public String getGoods_details() {
                return goods_details;
            }

            public void setGoods_details(String goods_details) {
                this.goods_details = goods_details;
            }

            /**
             * Creation time as unparsed text. The sample shows it empty, so expect "" as well as
             * null.
             */
            public String getInsert_time() {
                return insert_time;
            }

            public void setInsert_time(String insert_time) {
                this.insert_time = insert_time;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_sales() {
                return goods_sales;
            }

            public void setGoods_sales(String goods_sales) {
                this.goods_sales = goods_sales;
            }

            public String getHospital_id() {
                return hospital_id;
            }

            public void setHospital_id(String hospital_id) {
                this.hospital_id = hospital_id;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(String doctor_id) {
                this.doctor_id = doctor_id;
            }

            /**
             * State code stored unchanged. This class accepts any string and leaves interpreting
             * the code to callers.
             */
            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
            }

            /**
             * Sort key as text. String order puts "10" before "9", so parse to a number first when
             * sorting by it.
             */
            public String getClassify_sort() {
                return classify_sort;
            }

            public void setClassify_sort(String classify_sort) {
                this.classify_sort = classify_sort;
            }

            public String getClassify_parentid() {
                return classify_parentid;
            }

            public void setClassify_parentid(String classify_parentid) {
                this.classify_parentid = classify_parentid;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            /**
             * goods_sort has no key in the sample, so a fresh instance reads null here.
             */
            public String getGoods_sort() {
                return goods_sort;
            }

            public void setGoods_sort(String goods_sort) {
                this.goods_sort = goods_sort;
            }
        }
    }


    /**
     * goods : [{"goods_name":"商品名称","goods_price":"商品价格","goods_id":"1","order_number":"订单量","goods_sales":"销量->没用","doctor_name":"医生名称","goods_intro":"商品介绍","goods_img":"商品图片"}]
     */


    public static class GoodsBean {
        /**
         * goods_name : 商品名称
         * goods_price : 商品价格
         * goods_id : 1
         * order_number : 订单量
         * goods_sales : 销量->没用
         * doctor_name : 医生名称
         * goods_intro : 商品介绍
         * goods_img : 商品图片
         */

        private String goods_name;
        private String goods_price;
        private String goods_id;
        /**
         * Uses snake-case order_number, while DoctorsBean uses orderNumber, so copying between
         * them must map the names by hand.
         */
        private String order_number;
        /**
         * Sales count as text, with no parsing or range check here.
         */
        private String goods_sales;
        private String doctor_name;
        private String goods_intro;
        private String goods_img;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_intro() {
            return goods_intro;
        }

        public void setGoods_intro(String goods_intro) {
            this.goods_intro = goods_intro;
        }

        /**
         * Returns the price text as stored; the same exact BigDecimal conversion applies as for
         * GoodsclassifyBeanX prices.
         */
        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sales() {
            return goods_sales;
        }

        public void setGoods_sales(String goods_sales) {
            this.goods_sales = goods_sales;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }

    /**
     * goodsclassify : [{"classify_hide":"是否隐藏","classify_name":"项目名称","classify_id":"项目id","classify_img":"项目图标","update_time":"","classify_level":"","insert_time":"","classify_sort":"排序"}]
     */


    public static class GoodsclassifyBean {
        /**
         * classify_hide : 是否隐藏
         * classify_name : 项目名称
         * classify_id : 项目id
         * classify_img : 项目图标
         * update_time :
         * classify_level :
         * insert_time :
         * classify_sort : 排序
         */

        private String classify_hide;
        private String classify_name;
        private String classify_id;
        private String classify_img;
        /**
         * Update time as raw text, blank in the sample, so expect empty values.
         */
        private String update_time;
        private String classify_level;
        private String insert_time;
        /**
         * Sort order as text; under string comparison "10" sorts before "9".
         */
        private String classify_sort;
        /**
         * Has no key in the sample, and the field and its accessors keep the spelling defult.
         * Nothing ties it to classify_name.
         */
        private String defult_classify_name;

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        /**
         * Hide flag text. A caller filtering hidden entries must decide which values count as
         * hidden, since none are mapped here.
         */
        public String getClassify_hide() {
            return classify_hide;
        }

        public void setClassify_hide(String classify_hide) {
            this.classify_hide = classify_hide;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public void setClassify_img(String classify_img) {
            this.classify_img = classify_img;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getClassify_level() {
            return classify_level;
        }

        public void setClassify_level(String classify_level) {
            this.classify_level = classify_level;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getClassify_sort() {
            return classify_sort;
        }

        public void setClassify_sort(String classify_sort) {
            this.classify_sort = classify_sort;
        }

        /**
         * Independent of classify_name with no fallback between them, so a caller wanting a
         * default name must choose it explicitly.
         */
        public String getDefult_classify_name() {
            return defult_classify_name;
        }

        public void setDefult_classify_name(String defult_classify_name) {
            this.defult_classify_name = defult_classify_name;
        }
    }
}
